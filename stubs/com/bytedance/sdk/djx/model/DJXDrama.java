// Stand-in for the drama SDK's DJXDrama: a drama from the config (id, title, placeholder cover, episode count) and the
// episode (1-based) it is at.
package com.bytedance.sdk.djx.model;

import java.util.HashMap;
import java.util.Map;

public class DJXDrama {
    public final long id;
    public final String title;
    public final String coverImage;
    public final int total;
    public int index = 1;

    public DJXDrama(long id, String title, String coverImage, int total) {
        this.id = id;
        this.title = title;
        this.coverImage = coverImage;
        this.total = total;
    }

    /** The map the listeners get for this drama at episode index; a locked episode has no video_duration. */
    public Map<String, Object> toMap(int index, boolean locked) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", id);
        map.put("title", title);
        map.put("cover_image", coverImage);
        map.put("total", total);
        map.put("index", index);
        map.put("video_duration", locked ? 0 : 60);
        return map;
    }
}
