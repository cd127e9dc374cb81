/*
 * Plain data holder with public kind, name, uri and level fields.
 */
package cn.evvitra.ad.inland.support;

public class ReportInfo {

    public String kind;

    public String name;

    public String uri;

    public int level;
}
