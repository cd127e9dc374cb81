// Stand-in for the ByteDance rpc library's LogLevel, not served here: only the type Logger3 names.
package com.bytedance.rpc.log;

public enum LogLevel {
}
