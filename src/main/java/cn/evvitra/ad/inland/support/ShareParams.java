/*
 * Plain mutable data holders for a share request. The outer class carries the title, description,
 * thumbnail and timeline flag. Static nested classes hold text, image, webpage, video, music and
 * mini-program details. media is typed Object, so nothing at compile time ties it to the nested
 * types.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;

public class ShareParams {
    public String title;
    public String description;
    public Object media;
    public boolean toTimeline;
    public Bitmap thumbImage;

    public static class TextParams {
        public String text;
    }

    public static class ImageParams {
        public String imagePath;
        public byte[] imageData;
        public String imgDataHash;
    }

    public static class WebpageParams {
        public String webpageUrl;
    }

    public static class VideoParams {
        public String videoUrl;
    }

    public static class MusicParams {
        public String musicUrl;
        public String musicDataUrl;
        public String songLyric;
        public String songAlbumUrl;
    }

    public static class MiniProgramParams {
        public String userName;
        public String path;
        public String webpageUrl;
        public int miniProgramType;
        public boolean withShareTicket;
    }
}
