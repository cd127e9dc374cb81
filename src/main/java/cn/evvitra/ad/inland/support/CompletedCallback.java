package cn.evvitra.ad.inland.support;

public interface CompletedCallback {
    void onCompleted(Exception ex);
}
