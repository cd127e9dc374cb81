// Stand-in for the ByteDance APM Insight SDK's CrashType, not served here: the kinds the project's collectors use.
package com.apm.insight;

public enum CrashType {
    CUSTOM_JAVA, NATIVE
}
