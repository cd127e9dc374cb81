// Stand-in for the ByteDance APM Insight SDK's Header, not served here: a crash report header; the steps that fill
// it in the SDK add nothing here.
package com.apm.insight.entity;

import android.content.Context;

public class Header {
    public final Context context;

    private Header(Context context) {
        this.context = context;
    }

    public static Header a(Context context) {
        return new Header(context);
    }

    public static void a(Header header) {
    }

    public static void b(Header header) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
