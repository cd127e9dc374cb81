package cn.evvitra.ad.inland.support;

/**
 * A page's banner request: the code id, the banner's top offset in dp (-1 puts it at the bottom),
 * its size in dp, or remove to take the banner away.
 */
public class BannerRequest {
    public String codeId;
    public int top;
    public int width;
    public int height;
    public boolean remove;
}
