package cn.evvitra.ad.inland.support;

public class SelfRenderClickAction extends ClickAction {
    public final SelfRenderView selfRenderView;

    public SelfRenderClickAction(SelfRenderView selfRenderView) {
        this.selfRenderView = selfRenderView;
    }

    @Override
    public final void performClick() {
        // Skipped once the view is released or has no click tracker. Any thrown error is logged,
        // not propagated.
        try {
            if (!selfRenderView.released) {
                if (selfRenderView.clickTracker != null) {
                    selfRenderView.clickTracker.onClick();
                }
            }
        } catch (Throwable e) {
            Logger2.error("SelfRenderView",e);
        }
    }
}
