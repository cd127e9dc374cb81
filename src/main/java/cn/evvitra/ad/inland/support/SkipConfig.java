package cn.evvitra.ad.inland.support;

/**
 * The skip button's look: style 0 is the round LTTickDown0, 1 the text LTTickDown1; position 0 top
 * end, 1 bottom end, 2 bottom start, 3 bottom centre. text may hold {s} for the seconds left.
 */
public class SkipConfig {
    public int style;
    public String text;
    public int position;
    public String color;
    public String bg_color;
    public int bg_opacity;
    public String bd_color;
}
