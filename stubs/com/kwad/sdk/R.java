// Stand-in for the KS SDK's resource class R: the id "content" the project looks up through it (the content frame).
package com.kwad.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int content = android.R.id.content;

        private id() {
        }
    }
}
