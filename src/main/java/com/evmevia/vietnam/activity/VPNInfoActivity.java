/*
 * Shows the host and "name (code)", such as "USA (US)", of the ServerInfo passed in the starting
 * intent.
 */
package com.evmevia.vietnam.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evmevia.vietnam.R;
import com.evmevia.vietnam.model.ServerInfo;

/**
 * Details of the server tapped in the server list.
 */
public class VPNInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpninfo);

        // The extra's key is ServerInfo's canonical class name; an intent without it leaves server
        // null and the next line throws.
        ServerInfo server = (ServerInfo) getIntent().getSerializableExtra(ServerInfo.class.getCanonicalName());
        ((TextView) findViewById(R.id.host)).setText(server.getHost());
        ((TextView) findViewById(R.id.country)).setText(server.getName() + " (" + server.getCode() + ")");
    }
}
