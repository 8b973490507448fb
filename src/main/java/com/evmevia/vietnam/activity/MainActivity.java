/*
 * Builds the launcher list from CountryRepository, one row per country as the server list names
 * it, and on a tap starts VPNListActivity with that country's code; its options menu opens
 * SettingsActivity and TOSActivity.
 */
package com.evmevia.vietnam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evmevia.vietnam.R;
import com.evmevia.vietnam.repository.CountryRepository;
import com.evmevia.vietnam.model.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the countries of the server list; a tap opens that country's servers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Reads and parses servers.csv on the main thread each time the activity is created;
        // countries and names stay index-aligned, so a row's position also picks its server.
        final List<ServerInfo> countries = new CountryRepository(this).getCountries();
        List<String> names = new ArrayList<>();
        for (ServerInfo country : countries) {
            names.add(country.getName());
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, VPNListActivity.class);
                // The code goes out under the key "country", the same key VPNListActivityTest uses
                // to open that screen.
                intent.putExtra("country", countries.get(position).getCode());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected isn't overridden, so selecting an item starts the intent set on
        // it; MainActivityTest relies on settings being item 0 and the policy item 1.
        menu.add(R.string.settings).setIntent(new Intent(this, SettingsActivity.class));
        menu.add(R.string.privacy_policy).setIntent(new Intent(this, TOSActivity.class));
        return true;
    }
}
