/*
 * Wrapper for the custom_tab_circle layout that exposes only its root View and does no child
 * lookups. Since no cast is made, bind accepts a root of any View type and rejects only null.
 * inflate creates the view unattached and adds it to the parent only when asked.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bide.haoyoukan.buhaokan.coi.R;

/**
 * A view binding class for the layout {@code R.layout.custom_tab_circle}.
 */
public final class CustomTabCircleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CustomTabCircleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_tab_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCircleBinding bind(@NonNull View rootView) {
    // The only failure path in bind; there are no children to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTabCircleBinding(rootView);
  }
}
