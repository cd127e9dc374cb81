// Stand-in for Ion's AnimateGifMode: only named as a parameter type by the project's copies of Ion's builders.
package com.koushikdutta.ion.builder;

public enum AnimateGifMode {
}
