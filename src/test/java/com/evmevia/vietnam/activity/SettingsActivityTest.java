/*
 * Checks the settings screen's country list: its entries, the value stored when nothing was
 * chosen, that a choice survives reopening, and that the toolbar's button closes the screen.
 */
package com.evmevia.vietnam.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.evmevia.vietnam.R;
import com.evmevia.vietnam.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static ListPreference countryPreference(SettingsActivity activity) {
        // The preference fragment is looked up in the platform fragment manager by its container
        // id; "selectedCountry" is the key PreferenceHelper reads back.
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.preferenceContent);
        return (ListPreference) fragment.findPreference("selectedCountry");
    }

    @Test
    public void listsCountryNamesStoresTheFirstAndClosesFromTheToolbar() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        ListPreference countries = countryPreference(activity);
        // Shown entries follow the server list's country order, yet with no choice made the stored
        // value is "Viet Nam", not the shown "Vietnam", so both are asserted.
        assertArrayEquals(new CharSequence[] {"Vietnam", "Japan", "United States", "Dominican Republic"}, countries.getEntries());
        assertEquals("Viet Nam", PreferenceHelper.getSelectedCountry());

        Toolbar toolbar = activity.findViewById(R.id.preferenceToolbar);
        // Clicks every ImageButton child of the toolbar, the navigation button among them; that
        // click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsAnEarlierChoiceWhenOpenedAgain() {
        // Index 2 is United States, whose stored value is "USA"; the second screen, opened in the
        // same test, must keep that value rather than put back its first-country default.
        countryPreference(Robolectric.setupActivity(SettingsActivity.class)).setValueIndex(2);
        assertEquals("USA", PreferenceHelper.getSelectedCountry());

        assertEquals("USA", countryPreference(Robolectric.setupActivity(SettingsActivity.class)).getValue());
        assertEquals("USA", PreferenceHelper.getSelectedCountry());
    }
}
