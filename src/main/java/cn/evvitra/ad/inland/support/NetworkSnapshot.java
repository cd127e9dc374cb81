package cn.evvitra.ad.inland.support;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.HashMap;

/**
 * The live networks' capabilities and link properties, and the networks that were lost.
 */
public class NetworkSnapshot {
    public final HashMap<Network, NetworkCapabilities> networkCapabilities = new HashMap<>();
    public final HashMap<Network, LinkProperties> linkProperties = new HashMap<>();
    public final HashMap<Network, Network> lostNetworks = new HashMap<>();
}
