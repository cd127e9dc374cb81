package cn.evvitra.ad.inland.support;

import java.util.List;

/**
 * The app's LT config, read from the asset lt.json: the start page, user agent, progress style,
 * the page rules, the guide and the gate. b, c and x are bit sets that inB, inC and App.inX test.
 */
public class LocalSettings {
    public long ltid;
    public String url;
    public String ua;
    public String uaExt;
    public int ls = 1;
    public long b;
    public long c;
    public Long x;
    public PopupConfig page = new PopupConfig();
    public Guide guide;
    /** The base URL of the app's own services (GateHelper); none when empty. */
    public String gate;

    public static class Guide {
        public List<String> imgs;
        public int verCode;
    }

    public boolean inB(int bit) {
        return (b & (1L << bit)) != 0;
    }

    public boolean inC(int bit) {
        return (c & (1L << bit)) != 0;
    }
}
