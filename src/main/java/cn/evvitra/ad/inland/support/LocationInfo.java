/*
 * Mutable holder for one location record. Both coordinates are kept as strings, along with a type
 * string and a long time. The no-argument constructor leaves the strings null and the time 0, and
 * the fields are then filled through setters or directly.
 */
package cn.evvitra.ad.inland.support;

public class LocationInfo {
    // 经度
    public String longitude;
    // 纬度
    public String latitude;
    // 经纬度类型
    public String type;
    // 时间
    public long time;

    public LocationInfo() {
    }

    /**
     * The values are stored exactly as given. Nothing is parsed or checked, so null or non-numeric
     * coordinates pass through unchanged.
     */
    public LocationInfo(String longitude, String latitude, String type, long time) {
        super();
        this.longitude = longitude;
        this.latitude = latitude;
        this.type = type;
        this.time = time;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
