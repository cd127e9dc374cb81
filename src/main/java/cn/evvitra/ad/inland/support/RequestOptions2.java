/*
 * Fluent HTTP request options in Ion's style. Progress (by callback, bar, dialog or handler, for
 * download and upload), headers, queries, proxy, authentication, redirects, timeout and logging
 * each return RequestOptions2 for chaining. Body setters end that chain. Form parameters move on
 * to BodyBuilder, multipart calls to MultipartBuilder, and a stream body to StreamRequest. The
 * remaining body types return Object.
 */
package cn.evvitra.ad.inland.support;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.w3c.dom.Document;

public interface RequestOptions2 {
    RequestOptions2 progress(ProgressCallback callback);

    RequestOptions2 progressBar(ProgressBar progressBar);

    RequestOptions2 progressDialog(ProgressDialog progressDialog);

    RequestOptions2 progressHandler(ProgressCallback callback);

    RequestOptions2 onHeaders(HeadersCallback callback);

    /**
     * These four upload setters mirror the four download-progress setters above, with the same
     * parameter types.
     */
    RequestOptions2 uploadProgress(ProgressCallback callback);

    RequestOptions2 uploadProgressBar(ProgressBar progressBar);

    RequestOptions2 uploadProgressDialog(ProgressDialog progressDialog);

    RequestOptions2 uploadProgressHandler(ProgressCallback callback);

    RequestOptions2 noCache();

    RequestOptions2 setHandler(Handler handler);

    RequestOptions2 userAgent(String userAgent);

    RequestOptions2 proxy(String host, int port);

    RequestOptions2 basicAuthentication(String username, String password);

    RequestOptions2 followRedirect(boolean follow);

    RequestOptions2 setTimeout(int timeout);

    RequestOptions2 setHeader(String name, String value);

    RequestOptions2 setHeader(HeaderPair... headers);

    RequestOptions2 addHeaders(Map headers);

    RequestOptions2 addHeader(String name, String value);

    RequestOptions2 addQueries(Map queries);

    RequestOptions2 addQuery(String name, String value);

    RequestOptions2 setLogging(String tag, int level);

    /**
     * From here on a call switches to a body builder, so every option above has to be set before
     * the body.
     */
    BodyBuilder setBodyParameter(String name, String value);

    BodyBuilder setBodyParameters(Map params);

    MultipartBuilder addMultipartParts(Iterable parts);

    MultipartBuilder addMultipartParts(MultipartPart... parts);

    MultipartBuilder setMultipartParameters(Map params);

    MultipartBuilder setMultipartParameter(String name, String value);

    MultipartBuilder setMultipartFile(String name, File file);

    MultipartBuilder setMultipartFile(String name, String contentType, File file);

    MultipartBuilder setMultipartContentType(String contentType);

    /**
     * String, file, JSON, document and byte-array bodies return Object, so no typed call can
     * follow them.
     */
    Object setStringBody(String body);

    Object setFileBody(File file);

    Object setJsonPojoBody(Object pojo);

    /**
     * The TypeToken gives Gson the generic type of pojo, which the object alone cannot carry.
     */
    Object setJsonPojoBody(Object pojo, TypeToken token);

    Object setJsonObjectBody(JsonObject body);

    Object setJsonArrayBody(JsonArray body);

    Object setDocumentBody(Document document);

    Object setByteArrayBody(byte[] bytes);

    StreamRequest setStreamBody(InputStream inputStream);

    /**
     * This overload also takes the stream's length, as an int.
     */
    StreamRequest setStreamBody(InputStream inputStream, int length);
}
