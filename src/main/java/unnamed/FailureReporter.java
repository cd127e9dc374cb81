/*
 * Appends str to the message builder and passes the finished text to callback.onShowFail.
 */
package unnamed;

public abstract class FailureReporter {
    public static void reportFailure(StringBuilder sb, String str, AdEventListener callback) {
        sb.append(str);
        callback.onShowFail(sb.toString());
    }
}
