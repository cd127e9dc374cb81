package cn.evvitra.ad.inland.support;

import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * What to request: the URL, the method, the headers (Pairs of Strings) and an optional body.
 */
public class RequestSpec {
    public URL url;
    public String method;
    public List headers;
    public ByteBuffer body;
}
