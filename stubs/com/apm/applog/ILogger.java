// Stand-in for the ByteDance AppLog SDK's ILogger, not served here: the log sink the app may hand to it.
package com.apm.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
