/*
 * Callbacks of a web socket request, each given the request: start, error with whether the server
 * caused it, finish, redirect, close code and reason, and message buffers with a final flag.
 */
package cn.evvitra.ad.inland.support;

import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Events of a web socket request.
 */
public interface WebSocketCallback {
    void onStarted(BaseRequest baseRequest);

    void onError(BaseRequest baseRequest, Throwable err, boolean isByServer);

    void onFinished(BaseRequest baseRequest);

    boolean onRedirect(BaseRequest baseRequest, URL redirectUrl, int httpResponseCode, String requestId);

    void onClose(BaseRequest baseRequest, int closeCode, String reason);

    void onMessage(BaseRequest baseRequest, ByteBuffer buffer, boolean isFinal);
}
