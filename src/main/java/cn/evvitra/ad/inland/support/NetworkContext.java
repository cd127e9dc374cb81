package cn.evvitra.ad.inland.support;

import android.net.ConnectivityManager;

import androidx.core.util.Consumer;

/**
 * What a network state tracker works for: the connectivity manager it reads, and who is told when
 * the state changes.
 */
public class NetworkContext {
    public final ConnectivityManager manager;
    public Consumer<NetworkContext> onStateChanged;

    public NetworkContext(ConnectivityManager manager) {
        this.manager = manager;
    }
}
