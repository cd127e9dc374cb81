/*
 * Declares a socket contract that merges the async library's socket interface with its
 * data-emitter wrapper. It restates the inherited callback, write, flow-control and lifecycle
 * methods so implementations expose them under this package's type.
 */
package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.WritableCallback;
import com.koushikdutta.async.wrapper.DataEmitterWrapper;

public interface AsyncSocket extends com.koushikdutta.async.AsyncSocket, DataEmitterWrapper {
    com.koushikdutta.async.AsyncSocket getSocket();
    @Override
    boolean isOpen();
    @Override
    void setDataCallback(DataCallback callback);
    @Override
    DataCallback getDataCallback();
    @Override
    void close();
    @Override
    void setClosedCallback(CompletedCallback callback);
    @Override
    CompletedCallback getClosedCallback();
    @Override
    void setWriteableCallback(WritableCallback callback);
    @Override
    WritableCallback getWriteableCallback();
    @Override
    void write(ByteBufferList bb);
    @Override
    void setEndCallback(CompletedCallback callback);
    @Override
    CompletedCallback getEndCallback();
    @Override
    boolean isChunked();

    /**
     * Required by DataEmitterWrapper; it returns the emitter whose events this wrapper forwards.
     */
    @Override
    DataEmitter getDataEmitter();
    @Override
    void end();

    @Override
    void pause();
    @Override
    void resume();
    @Override
    boolean isPaused();

    @Override
    AsyncServer getServer();
    @Override
    String charset();
}
