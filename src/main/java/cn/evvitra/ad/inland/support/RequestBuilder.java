/*
 * Single request-builder type combining MultipartBuilder and StreamRequest, with every method
 * redeclared under @Override so each must exist in one of those supertypes. Multipart setup calls
 * return MultipartBuilder for chaining. Output targets (file, stream) and response conversions
 * (string, JSON, bytes, input stream, document, data emitter, custom type or parser) return a
 * ResponseLoader. Bitmap paths return BitmapFuture, CachedBitmap, BitmapRequest or
 * ImageRequestBuilder.
 */
package cn.evvitra.ad.inland.support;

import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.bitmap.LocallyCachedStatus;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;

public interface RequestBuilder extends MultipartBuilder, StreamRequest {
    @Override
    RequestGroup group(Object obj);

    @Override
    MultipartBuilder setMultipartFile(String str, File file);

    @Override
    ResponseLoader write(File file);

    @Override
    ResponseLoader write(OutputStream outputStream);

    /**
     * The boolean overload lets the caller state whether the stream is closed after writing.
     */
    @Override
    ResponseLoader write(OutputStream outputStream, boolean close);

    @Override
    BitmapFuture intoImageView(ImageView imageView);

    /**
     * Reports cache state through Ion's LocallyCachedStatus rather than a plain boolean.
     */
    @Override
    LocallyCachedStatus isLocallyCached();

    @Override
    MultipartBuilder setMultipartFile(String propertyName, String filename, File file);

    @Override
    MultipartBuilder setMultipartParameter(String property, String value);

    /**
     * Takes a raw Map, so key and value types are not checked at compile time.
     */
    @Override
    MultipartBuilder setMultipartParameters(Map params);

    @Override
    CachedBitmap asCachedBitmap();

    /**
     * A Gson TypeToken describes generic targets such as a list of some class, which a plain Class
     * cannot express.
     */
    @Override
    ResponseLoader as(TypeToken contentType);

    @Override
    ResponseLoader as(Class type);

    @Override
    ResponseLoader as(ResponseParser contentType);

    @Override
    BitmapRequest asBitmap();

    @Override
    ResponseLoader asByteArray();

    @Override
    ResponseLoader asDataEmitter();

    @Override
    ResponseLoader asDocument();

    @Override
    ResponseLoader asInputStream();

    @Override
    ResponseLoader asJsonArray();

    /**
     * Charset overloads choose the text decoding instead of leaving it to the implementation.
     */
    @Override
    ResponseLoader asJsonArray(Charset charset);

    @Override
    ResponseLoader asJsonObject();

    @Override
    ResponseLoader asJsonObject(Charset charset);

    @Override
    ResponseLoader asString();

    @Override
    ResponseLoader asString(Charset charset);

    @Override
    void removeCachedBitmap();

    @Override
    ImageRequestBuilder withBitmap();

    /**
     * Parts can be added from varargs or any Iterable; both return the builder for chaining.
     */
    @Override
    MultipartBuilder addMultipartParts(MultipartPart... p);
    @Override
    MultipartBuilder addMultipartParts(Iterable iterable);
    @Override
    MultipartBuilder setMultipartContentType(String contentType);
 }
