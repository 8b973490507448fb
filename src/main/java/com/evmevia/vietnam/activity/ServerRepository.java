/*
 * Parses servers.csv from the app's assets into ServerInfo objects, either all of them or one
 * country's; each call opens and reads the file again, with nothing cached.
 */
package com.evmevia.vietnam.activity;

import android.content.Context;

import com.evmevia.vietnam.App;
import com.evmevia.vietnam.model.ServerInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The server list shipped in assets/servers.csv, one server a line: host,name,code.
 */
public class ServerRepository {

    public static List<ServerInfo> readAll(Context context) {
        List<ServerInfo> servers = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("servers.csv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Fields aren't trimmed: "h,Viet Nam,VN" gives host h, name Viet Nam, code VN;
                // fields past the third are dropped, and a line with under three fields, such as a
                // blank one or "h,name," (split drops the trailing empty field), throws
                // ArrayIndexOutOfBoundsException.
                String[] fields = line.split(",");
                servers.add(new ServerInfo(fields[0], fields[1], fields[2]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("servers.csv can't be read", e);
        }
        return servers;
    }

    /** The servers of one country, in file order. */
    public static List<ServerInfo> findByCountry(String code) {
        List<ServerInfo> servers = new ArrayList<>();
        // Uses the context App saved in onCreate; the match is exact and case-sensitive, so "vn",
        // an unknown code or null gives an empty list.
        for (ServerInfo server : readAll(App.getContext())) {
            if (server.getCode().equals(code)) {
                servers.add(server);
            }
        }
        return servers;
    }
}
