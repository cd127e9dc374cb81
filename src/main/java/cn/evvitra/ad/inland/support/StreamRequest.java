/*
 * Chooses how a request's response is read: as a typed object, byte array, data emitter, document,
 * input stream, JSON or string, or written to a file or output stream; each of these yields a
 * ResponseLoader. It also offers bitmap forms, loading into an ImageView, a local-cache check and
 * grouping of requests.
 */
package cn.evvitra.ad.inland.support;

import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.bitmap.LocallyCachedStatus;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;

public interface StreamRequest {
    /**
     * A Gson TypeToken can carry a generic type such as a parameterised list, which the Class
     * overload below cannot.
     */
    ResponseLoader as(TypeToken token);

    ResponseLoader as(Class type);

    ResponseLoader as(ResponseParser parser);

    ResponseLoader asByteArray();

    ResponseLoader asDataEmitter();

    ResponseLoader asDocument();

    ResponseLoader asInputStream();

    ResponseLoader asJsonArray();

    ResponseLoader asJsonArray(Charset charset);

    ResponseLoader asJsonObject();

    ResponseLoader asJsonObject(Charset charset);

    ResponseLoader asString();

    ResponseLoader asString(Charset charset);

    ResponseLoader write(File file);

    ResponseLoader write(OutputStream outputStream);

    ResponseLoader write(OutputStream outputStream, boolean close);

    BitmapRequest asBitmap();

    CachedBitmap asCachedBitmap();

    void removeCachedBitmap();

    ImageRequestBuilder withBitmap();

    BitmapFuture intoImageView(ImageView imageView);

    LocallyCachedStatus isLocallyCached();

    RequestGroup group(Object group);
}
