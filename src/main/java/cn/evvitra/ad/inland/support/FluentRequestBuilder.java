/*
 * Describes a fluent HTTP request builder whose methods each override a method declared in a
 * supertype and fix its return type, so a call chain keeps a typed handle at every step. Option
 * setters such as headers, queries, proxy, timeouts, progress reporting and logging return
 * RequestOptions2 so more options can follow. Body setters move the chain to BodyBuilder,
 * MultipartBuilder or StreamRequest. The as- and write- methods, apart from the bitmap ones,
 * return a ResponseLoader. Progress reporting takes Ion's ProgressCallback.
 */
package cn.evvitra.ad.inland.support;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.ProgressCallback;
import com.koushikdutta.ion.bitmap.LocallyCachedStatus;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;

import org.w3c.dom.Document;

public interface FluentRequestBuilder extends RequestOptions2, StreamRequest {
    /**
     * Bitmap results have their own types: BitmapRequest here, ImageRequestBuilder from
     * withBitmap, and CachedBitmap and BitmapFuture further down.
     */
    @Override
    BitmapRequest asBitmap();

    @Override
    ImageRequestBuilder withBitmap();

    /**
     * Each text-based parse target has a no-argument form and a form taking a Charset, and both
     * return the same ResponseLoader type.
     */
    @Override
    ResponseLoader asJsonArray();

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
    ResponseLoader asByteArray();

    @Override
    ResponseLoader asInputStream();

    @Override
    ResponseLoader asDocument();


    /**
     * A Gson TypeToken can describe generic types such as parameterized lists, which a plain Class
     * loses to erasure.
     */
    @Override
    ResponseLoader as(TypeToken token);

    @Override
    ResponseLoader as(Class type);


    @Override
    ResponseLoader asDataEmitter();


    @Override
    ResponseLoader write(File file);

    @Override
    ResponseLoader write(OutputStream outputStream);

    @Override
    ResponseLoader write(OutputStream outputStream, boolean closeStream);

    @Override
    CachedBitmap asCachedBitmap();

    @Override
    void removeCachedBitmap();

    @Override
    ResponseLoader as(ResponseParser response);

    /**
     * Download and upload progress each accept a callback, a ProgressBar, a ProgressDialog or a
     * handler-style callback, and all of them return RequestOptions2 so the chain goes on.
     */
    @Override
    RequestOptions2 progress(ProgressCallback progressCallback);

    @Override
    RequestOptions2 progressBar(ProgressBar progressBar);

    @Override
    RequestOptions2 progressDialog(ProgressDialog progressDialog);


    @Override
    RequestOptions2 progressHandler(ProgressCallback callback);

    @Override
    RequestOptions2 onHeaders(HeadersCallback headersCallback);

    @Override
    RequestOptions2 uploadProgress(ProgressCallback callback);

    @Override
    RequestOptions2 uploadProgressBar(ProgressBar progressBar);

    @Override
    RequestOptions2 uploadProgressDialog(ProgressDialog progressDialog);


    @Override
    RequestOptions2 uploadProgressHandler(ProgressCallback callback);

    @Override
    RequestOptions2 noCache();

    @Override
    RequestOptions2 setHandler(Handler handler);

    @Override
    RequestOptions2 userAgent(String userAgent);

    @Override
    BitmapFuture intoImageView(ImageView imageView);

    @Override
    LocallyCachedStatus isLocallyCached();

    @Override
    RequestGroup group(Object obj);

    @Override
    RequestOptions2 proxy(String host, int port);

    @Override
    RequestOptions2 basicAuthentication(String username, String password);

    @Override
    RequestOptions2 followRedirect(boolean followRedirect);

    @Override
    RequestOptions2 setTimeout(int timeout);

    @Override
    RequestOptions2 setHeader(String key, String value);

    @Override
    RequestOptions2 setHeader(HeaderPair... headerPairs);

    @Override
    RequestOptions2 addHeaders(Map headers);

    @Override
    RequestOptions2 addHeader(String key, String value);

    @Override
    RequestOptions2 addQueries(Map queries);

    /**
     * Adding multipart parts, or setting a multipart parameter, file or content type, moves the
     * chain to MultipartBuilder; setBodyParameter and setBodyParameters move it to BodyBuilder
     * instead.
     */
    @Override
    MultipartBuilder addMultipartParts(Iterable iterable);

    @Override
    MultipartBuilder addMultipartParts(MultipartPart... parts);

    @Override
    RequestOptions2 addQuery(String key, String value);

    @Override
    RequestOptions2 setLogging(String tag, int level);

    @Override
    BodyBuilder setBodyParameter(String key, String value);

    @Override
    BodyBuilder setBodyParameters(Map parameters);

    @Override
    MultipartBuilder setMultipartParameters(Map parameters);

    @Override
    MultipartBuilder setMultipartParameter(String key, String value);

    @Override
    MultipartBuilder setMultipartFile(String key, File file);

    @Override
    MultipartBuilder setMultipartFile(String key, String contentType, File file);

    @Override
    MultipartBuilder setMultipartContentType(String contentType);

    /**
     * These single-body setters return plain Object, so a caller must cast the result to keep
     * chaining; only the stream setters keep a typed StreamRequest.
     */
    @Override
    Object setStringBody(String stringBody);

    @Override
    Object setFileBody(File file);

    @Override
    Object setJsonPojoBody(Object pojo);

    @Override
    Object setJsonPojoBody(Object pojo, TypeToken typeToken);

    @Override
    Object setJsonObjectBody(JsonObject jsonBody);

    @Override
    Object setJsonArrayBody(JsonArray jsonBody);

    @Override
    Object setDocumentBody(Document document);

    @Override
    Object setByteArrayBody(byte[] bytes);

    @Override
    StreamRequest setStreamBody(InputStream inputStream);

    @Override
    StreamRequest setStreamBody(InputStream inputStream, int chunkLength);
}
