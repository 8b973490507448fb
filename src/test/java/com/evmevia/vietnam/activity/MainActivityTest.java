/*
 * Checks MainActivity's country rows against the bundled servers.csv, that tapping a row starts
 * VPNListActivity with that country's code, and that the two menu items open settings and the
 * policy.
 */
package com.evmevia.vietnam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.widget.ListView;

import com.evmevia.vietnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsCountriesAndOpensEachScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);
        // Four distinct codes in servers.csv give four rows, named as the file names them, hence
        // the abbreviated "Dominican Rep.".
        assertEquals(4, list.getCount());
        assertEquals("Japan", list.getItemAtPosition(1));
        assertEquals("Dominican Rep.", list.getItemAtPosition(3));

        // Position 1 is the second country; getNextStartedActivity removes the intent it returns,
        // so each later call sees the next start.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VPNListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("JP", started.getStringExtra("country"));

        // The menu is filled by calling onCreateOptionsMenu directly; performing an item launches
        // the intent set on it.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        menu.performItemAction(menu.getItem(0), 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performItemAction(menu.getItem(1), 0);
        assertEquals(TOSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
