/*
 * Callback interface with one method to confirm and one to cancel.
 */
package cn.evvitra.ad.inland.support;

public interface ConfirmationListener {
    void confirm();

    void cancel();
}
