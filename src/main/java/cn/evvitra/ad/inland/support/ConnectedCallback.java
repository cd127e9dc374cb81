package cn.evvitra.ad.inland.support;

/** Callback invoked once a connection is established. */
public interface ConnectedCallback
{
    /**
     * Receives both the connection and its info in one call.
     */
    void onConnected( Connection connection, ConnectionInfo info );
}
