/*
 * Final WebSocketCallback that ignores start, error and finish events, returns false for every
 * redirect, and closes the request on any close event or incoming message.
 */
package cn.evvitra.ad.inland.support;

import java.net.URL;
import java.nio.ByteBuffer;

public final class WebSocketCallbackAdapter implements WebSocketCallback {

    @Override
    public final void onStarted(BaseRequest baseRequest) {}
    @Override
    public final void onError(BaseRequest baseRequest, Throwable err, boolean isByServer) {}
    @Override
    public final void onFinished(BaseRequest baseRequest) {}

    @Override
    public final boolean onRedirect(BaseRequest baseRequest, URL redirectUrl, int httpResponseCode, String requestId) {
        // Returns false regardless of the URL, response code or request id.
        return false;
    }
    
    @Override
    public final void onClose(BaseRequest baseRequest, int closeCode, String reason) {
    	baseRequest.close();
    }

    @Override
    public final void onMessage(BaseRequest baseRequest, ByteBuffer buffer, boolean isFinal) {
    	// The request is closed as soon as any message arrives, whatever isFinal says.
    	baseRequest.close();
    }
}
