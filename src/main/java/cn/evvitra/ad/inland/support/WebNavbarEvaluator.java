/*
 * Runs JavaScript strings in either a navigation bar or a toolbar context.
 */
package cn.evvitra.ad.inland.support;

public interface WebNavbarEvaluator {
    void evalInNavbar(String js);
    void evalInToolbar(String js);
}
