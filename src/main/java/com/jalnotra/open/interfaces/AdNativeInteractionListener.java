/*
 * Callbacks for a native view's render, render failure, display, click, detach and close, each
 * given the view except the failure.
 */
package com.jalnotra.open.interfaces;

import android.view.View;

public interface AdNativeInteractionListener {
    void onNativeViewRendered(View view);

    void onNativeViewRenderFailed(String error);

    void onNativeViewDisplayed(View view);

    void onNativeViewClicked(View view);

    void onNativeViewDetached(View view);

    void onAdClosed(View view);
}
