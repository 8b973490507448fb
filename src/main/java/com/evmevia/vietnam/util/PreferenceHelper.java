package com.evmevia.vietnam.util;

import android.preference.PreferenceManager;

import com.evmevia.vietnam.App;

public class PreferenceHelper {

    /** The country stored by the settings screen's "selectedCountry" list, null when none is. */
    public static String getSelectedCountry() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("selectedCountry", null);
    }
}
