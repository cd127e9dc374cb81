/*
 * Shares one OkHttp media type for UTF-8 JSON bodies, parsed once when the class loads.
 */
package unnamed;

import okhttp3.MediaType;

public abstract class JsonMediaTypes {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType getJSON_MEDIA_TYPE() {
        return JSON_MEDIA_TYPE;
    }
}
