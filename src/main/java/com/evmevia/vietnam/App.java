package com.evmevia.vietnam;

import android.app.Application;
import android.content.Context;

/**
 * Application class; keeps the application context for the static helpers.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
