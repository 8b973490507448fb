package com.evmevia.vietnam.model;

import java.io.Serializable;

/**
 * One VPN server of the server list: its host, its country's name as the list gives it and the
 * country's ISO code.
 */
public class ServerInfo implements Serializable {

    private final String host;
    private final String name;
    private final String code;

    public ServerInfo(String host, String name, String code) {
        this.host = host;
        this.name = name;
        this.code = code;
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
