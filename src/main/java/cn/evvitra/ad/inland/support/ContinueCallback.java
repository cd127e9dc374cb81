package cn.evvitra.ad.inland.support;

public interface ContinueCallback {
    /**
     * May throw any Exception, so every caller has to catch or declare it.
     */
    void onContinue(Session session, CompletedCallback completedCallback) throws Exception;
}
