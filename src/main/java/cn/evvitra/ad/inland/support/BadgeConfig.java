package cn.evvitra.ad.inland.support;

/**
 * The badge of an ad: an image URL or a text.
 */
public class BadgeConfig {
    public static class Badge {
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_TEXT = 2;

        public int type;
        public String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
