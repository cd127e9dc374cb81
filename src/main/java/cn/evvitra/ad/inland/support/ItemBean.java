/*
 * Carries an item's title, url, path, two visibility flags, tag list and count as public fields
 * with plain accessors, without validation.
 */
package cn.evvitra.ad.inland.support;

import java.util.List;

public class ItemBean {
    public String title;
    public String url;
    public String path;
    public boolean visible;
    /**
     * Only setHidden writes this and no getter exists, so readers use the public field directly.
     */
    public boolean hidden;
    public List<String> tags;
    public int count;

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getCount() {
        return count;
    }

    public String getPath() {
        return path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
