/*
 * Callback for a show failure with a message, and for a skip.
 */
package unnamed;

public interface ShowCallback {
    void onShowFail(String str);

    void onSkip();
}
