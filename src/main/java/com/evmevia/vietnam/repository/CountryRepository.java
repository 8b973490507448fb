/*
 * Reduces the parsed server list to one entry per country code; MainActivity shows these as its
 * rows.
 */
package com.evmevia.vietnam.repository;

import android.content.Context;

import com.evmevia.vietnam.activity.ServerRepository;
import com.evmevia.vietnam.model.ServerInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountryRepository {

    private final Context context;

    public CountryRepository(Context context) {
        this.context = context;
    }

    /** One server per country: the first that the server list names for it, in file order. */
    public List<ServerInfo> getCountries() {
        // Insertion order keeps file order, and a code is stored only once: lines VN, VN, JP give
        // [first VN, JP], each country's name coming from that first line.
        Map<String, ServerInfo> countries = new LinkedHashMap<>();
        for (ServerInfo server : ServerRepository.readAll(context)) {
            if (!countries.containsKey(server.getCode())) {
                countries.put(server.getCode(), server);
            }
        }
        return new ArrayList<>(countries.values());
    }
}
