/*
 * Fluent multipart body builder. It takes files with an optional content type, string parameters
 * singly or by map, ready parts, and the body's content type.
 */
package cn.evvitra.ad.inland.support;

import java.io.File;
import java.util.Map;

public interface MultipartBuilder {
    MultipartBuilder setMultipartFile(String name, File file);

    MultipartBuilder setMultipartFile(String name, String contentType, File file);

    MultipartBuilder setMultipartParameter(String name, String value);

    MultipartBuilder setMultipartParameters(Map params);

    MultipartBuilder addMultipartParts(MultipartPart... parts);

    MultipartBuilder addMultipartParts(Iterable parts);

    MultipartBuilder setMultipartContentType(String contentType);
}
