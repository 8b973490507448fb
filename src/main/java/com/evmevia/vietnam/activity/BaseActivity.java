package com.evmevia.vietnam.activity;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.evmevia.vietnam.model.ServerInfo;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /** The server the VPN is connected to, one for the whole app. */
    protected static ServerInfo activeConnection;

    /** Writes the event to the log: no analytics service is part of this app. */
    protected void trackEvent(String event) {
        Log.i("Event", event);
    }

    protected void onServersLoaded(List<ServerInfo> servers) {
        refreshList();
    }

    protected abstract void refreshList();
}
