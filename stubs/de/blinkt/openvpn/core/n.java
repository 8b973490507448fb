/*
 * Stand-in for the VPN engine's connection status (the engine is not part of this project, and
 * not rebuilt): a() says whether a VPN connection is up; no VPN engine runs here, so none is.
 */
package de.blinkt.openvpn.core;

public class n {

    public static boolean a() {
        return false;
    }
}
