/*
 * Typed wrapper for the activity_present_nobar layout, whose root RelativeLayout also serves as
 * the container, so both fields refer to one view. inflate creates the tree unattached, adds it to
 * the parent only on request, then binds it. bind rejects null and casts, so a root that is not a
 * RelativeLayout throws ClassCastException.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bide.haoyoukan.buhaokan.coi.R;

/**
 * A view binding class for the layout {@code R.layout.activity_present_nobar}.
 */
public final class ActivityPresentNobarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  public ActivityPresentNobarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentNobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentNobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_present_nobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentNobarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type.
    RelativeLayout container = (RelativeLayout) rootView;

    return new ActivityPresentNobarBinding((RelativeLayout) rootView, container);
  }
}
