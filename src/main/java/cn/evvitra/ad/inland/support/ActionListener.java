package cn.evvitra.ad.inland.support;

/**
 * Actions of a presented page's navigation bar: 1 reloads the page's URL, 2 opens more, 3 closes.
 */
public interface ActionListener {
    void onAction(int action);
}
