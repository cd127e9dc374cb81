/*
 * Keeps a NetworkSnapshot of the device's networks current from ConnectivityManager callbacks, and
 * notifies the owning NetworkContext after each change. Each network callback builds a Consumer
 * that edits the snapshot's capability, link-property or lost-network map and passes it to
 * updateState. updateState applies the Consumer under the write lock and then calls
 * owner.onStateChanged with the owner, if that listener is set. onNetworkActive leaves the
 * snapshot untouched and only fires the listener.
 */
package cn.evvitra.ad.inland.support;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.core.util.Consumer;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @Description: 网络状态追踪器
 */
public final class NetworkStateTracker extends ConnectivityManager.NetworkCallback implements ConnectivityManager.OnNetworkActiveListener {

    public final NetworkContext owner;

    /**
     * Guards state; updateState holds its write lock while applying each updater.
     */
    public final ReentrantReadWriteLock lock;

    /*
     * The current state of the networks of this device
     */
    public NetworkSnapshot state;

    public NetworkStateTracker(NetworkContext owner) {
        this.owner = owner;
        lock = new ReentrantReadWriteLock();
        state = new NetworkSnapshot();
    }

    public NetworkStateTracker(NetworkContext owner, int testVersion) {
        // 1 = FLAG_INCLUDE_LOCATION_INFO
        super(1);
        this.owner = owner;
        lock = new ReentrantReadWriteLock();
        state = new NetworkSnapshot();
    }

    /**
     * Updates the state
     */
    public final void updateState(Consumer<NetworkSnapshot> updater) {

        Lock lock = this.lock.writeLock();
        lock.lock();
        try {
            Consumer<NetworkSnapshot> _validateAction = updater;
            _validateAction.accept(state);
        } finally {
            lock.unlock();
        }

        // The listener is called only after unlocking, so it never runs while the write lock is
        // held. If the updater throws, the lock is still released but the listener is skipped.
        Consumer _onStateChanged = owner.onStateChanged;
        if (_onStateChanged != null) {
            _onStateChanged.accept(owner);
        }
    }

    /**
     * Notifies that a new network becomes available and puts it into the
     * available network map
     */
    @Override
    public final void onAvailable(Network network) {

        Consumer<NetworkSnapshot> updater = snapshot -> {
            ConnectivityManager manager = owner.manager;
            // Both lookups happen inside the lock, and whatever they return is stored, including
            // null for a network the manager no longer knows. Removing the network from
            // lostNetworks lets it count as live again after an earlier onLost.
            snapshot.networkCapabilities.put(network, manager.getNetworkCapabilities(network));
            snapshot.linkProperties.put(network, manager.getLinkProperties(network));
            snapshot.lostNetworks.remove(network);
        };
        updateState(updater);
        int logLevel = NetworkConstants.logLevel;
    }

    /**
     * Notifies capabilities changed and put them into the map
     */
    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Consumer<NetworkSnapshot> updater = snapshot -> {
            snapshot.networkCapabilities.put(network, networkCapabilities);
        };
        updateState(updater);
        int logLevel = NetworkConstants.logLevel;
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        Consumer<NetworkSnapshot> updater = snapshot -> {
            snapshot.linkProperties.put(network, linkProperties);
        };
        updateState(updater);
        int logLevel = NetworkConstants.logLevel;
    }

    @Override
    public final void onLost(Network network) {
        Consumer<NetworkSnapshot> updater = snapshot -> {
            // A lost network is stored mapped to itself, and its capability and link entries are
            // dropped, so it appears in only one of the three maps.
            snapshot.lostNetworks.put(network, network);

            snapshot.networkCapabilities.remove(network);
            snapshot.linkProperties.remove(network);
        };
        updateState(updater);
        int logLevel = NetworkConstants.logLevel;
    }

    @Override
    public final void onNetworkActive() {
        Consumer _onStateChanged = this.owner.onStateChanged;
        if (_onStateChanged != null) {
            _onStateChanged.accept(this.owner);
        }
    }
}
