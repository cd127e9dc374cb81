package cn.evvitra.ad.inland.support;

/**
 * State of a self-rendered ad view that its click and touch helpers read.
 */
public class SelfRenderView {
    public boolean released;
    public boolean disabled;
    public ClickTracker clickTracker;
    public TouchHandler touchHandler;

    public interface ClickTracker {
        void onClick();
    }
}
