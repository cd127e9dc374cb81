/*
 * Holds popup settings: three pattern strings (btp, otp, stp) tested with RegexUtil.regMatches,
 * style and script strings, and the actions list with left and right entries. coverFrom overlays
 * another config onto this one, and clone makes a shallow copy.
 */
package cn.evvitra.ad.inland.support;

import java.util.List;

/**
 * @Description: 弹窗配置
 */
public class PopupConfig {

    public boolean share = true;
    public String btp;
    public String otp;
    public String style, script;
    public boolean showTitle = false;
    public List<PopupAction> actions;
    public PopupAction left;
    public PopupAction right;
    public String stp;

    public synchronized boolean btpMatches(String text) {
        return RegexUtil.regMatches(btp, text);
    }

    public void coverFrom(PopupConfig coverFrom) {
        if (coverFrom != null) {
            // share and showTitle are always copied, other fields only when non-null, and btp and
            // otp never. Example: overlaying a config whose style is null but whose share is false
            // keeps this style and sets share to false.
            share = coverFrom.share;
            showTitle = coverFrom.showTitle;

            if (coverFrom.style != null) {
                style = coverFrom.style;
            }
            if (coverFrom.script != null) {
                script = coverFrom.script;
            }
            if (coverFrom.actions != null) {
                actions = coverFrom.actions;
            }
            if (coverFrom.left != null) {
                left = coverFrom.left;
            }
            if (coverFrom.right != null) {
                right = coverFrom.right;
            }
            if (coverFrom.stp != null) {
                stp = coverFrom.stp;
            }
        }
    }

    public void ensure() {
    }

    @Override
    public PopupConfig clone() {
        // Shallow copy: actions, left and right are shared references, so changing the list's
        // contents affects both configs.
        PopupConfig result = new PopupConfig();
        result.share = share;
        result.btp = btp;
        result.otp = otp;
        result.style = style;
        result.script = script;
        result.showTitle = showTitle;
        result.actions = actions;
        result.left = left;
        result.right = right;
        result.stp = stp;
        return result;
    }

    public synchronized boolean otpMatches(String text) {
        return RegexUtil.regMatches(otp, text);
    }

    public synchronized boolean stpMatches(String text) {
        return RegexUtil.regMatches(stp, text);
    }
}
