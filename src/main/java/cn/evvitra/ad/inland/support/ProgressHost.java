package cn.evvitra.ad.inland.support;

/**
 * An activity that shows the page's loading popup when the page asks for it.
 */
public interface ProgressHost {
    void progress(ProgressState action);
}
