// Stand-in for Ion's LocallyCachedStatus: only named as a return type by the project's copies of Ion's builders.
package com.koushikdutta.ion.bitmap;

public enum LocallyCachedStatus {
}
