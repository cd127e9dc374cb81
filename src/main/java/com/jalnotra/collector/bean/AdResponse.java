/*
 * Holds one parsed ad-server reply as a mutable serializable bean: a result code and message, an
 * ad count, a map of string arrays keyed by string, a native ad string, a callback string, source
 * and type numbers, and a plc string. Callers fill it through setters and read it back through
 * getters, and only setPLC changes the value it is given.
 */
package com.jalnotra.collector.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 服务器广告信息
 */
public class AdResponse implements Serializable {
    //广告集合数据
    private HashMap<String, String[]> adMap;
    //广告数
    private int count = 0;

    //成功或失败
    private int result = 0;
    //请求成功或错误消息
    private String msg = "";

    //Native广告信息
    private String ads = null;
    private String callback = "";

    private int adSource = 0;

    private int adType = 0;

    private String plc = "";

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    /**
     * getAe and setAe pass the adMap reference in and out as is, so the setter's caller and later
     * readers share the same map, and adMap stays null until setAe is called.
     */
    public HashMap<String, String[]> getAe() {
        return adMap;
    }

    public void setAe(HashMap<String, String[]> adMap) {
        this.adMap = adMap;
    }

    public String getCb() {
        return callback;
    }

    public void setCb(String callback) {
        this.callback = callback;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPLC() {
        return plc;
    }

    public void setPLC(String plc) {
        // plc must not be null, since isEmpty is called on it. An empty string is stored as the
        // JSON text {"state":0}, so after any call getPLC returns either that default or the given
        // text.
        if (plc.isEmpty()) {
            this.plc = "{\"state\":0}";
        } else {
            this.plc = plc;
        }
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
