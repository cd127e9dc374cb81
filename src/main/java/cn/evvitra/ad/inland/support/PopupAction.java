package cn.evvitra.ad.inland.support;

/**
 * An action button of a page's popup menu or navigation-bar side.
 */
public class PopupAction {
}
