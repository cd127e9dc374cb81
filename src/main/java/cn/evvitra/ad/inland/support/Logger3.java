/*
 * Prints tagged messages at a LogLevel and reports throwables, each returning a boolean.
 */
package cn.evvitra.ad.inland.support;

import com.bytedance.rpc.log.LogLevel;

public interface Logger3 {

    boolean print(String tag, CharSequence message, LogLevel logLevel);

    boolean report(Throwable exceptionStack, boolean isFatal);
}
