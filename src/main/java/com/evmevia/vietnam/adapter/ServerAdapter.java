/*
 * Lists ServerInfo objects in simple_list_item_1 rows, showing each server's host instead of the
 * item's toString.
 */
package com.evmevia.vietnam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evmevia.vietnam.model.ServerInfo;

import java.util.List;

/**
 * A row per server, showing its host.
 */
public class ServerAdapter extends ArrayAdapter<ServerInfo> {

    public ServerAdapter(Context context, List<ServerInfo> servers) {
        super(context, android.R.layout.simple_list_item_1, servers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform row layout is a lone TextView, so the cast holds; super fills it with
        // toString, which ServerInfo doesn't override, and the next line replaces that text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getHost());
        return row;
    }
}
