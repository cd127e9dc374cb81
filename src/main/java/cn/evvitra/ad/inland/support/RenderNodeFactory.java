/*
 * Creates a platform RenderNode with the given name; that class needs API level 29 or later.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.RenderNode;

public final class RenderNodeFactory {
  public static RenderNode createRenderNode(String renderNodeName) {
    return new RenderNode(renderNodeName);
  }
}
