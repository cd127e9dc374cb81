package cn.evvitra.ad.inland.support;

/**
 * The fields a message copies from.
 */
public class MessageSource {
    public String name;
    public String value;
    public String description;
}
