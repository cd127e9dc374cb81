/*
 * Binds the toolbar layout, which is a single LTTabView, exposing it as both rootView and toolbar
 * with no child lookups.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.app.views.LTTabView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LTTabView rootView;

  @NonNull
  public final LTTabView toolbar;

  public ToolbarBinding(@NonNull LTTabView rootView, @NonNull LTTabView toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LTTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, inflate returns the LTTabView root that bind casts; the later addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields share this one cast view, so the binding holds no separate toolbar child; a root
    // that is not an LTTabView throws ClassCastException.
    LTTabView toolbar = (LTTabView) rootView;

    return new ToolbarBinding((LTTabView) rootView, toolbar);
  }
}
