/*
 * Wrapper for the drawer_nav layout that exposes only its root, typed as NavigationView. bind
 * throws on null and casts, so a root of another type fails with ClassCastException. inflate
 * builds the view unattached and adds it to the parent only when asked.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.google.android.material.navigation.NavigationView;

/**
 * A view binding class for the layout {@code R.layout.drawer_nav}.
 */
public final class DrawerNavBinding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  public DrawerNavBinding(@NonNull NavigationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.drawer_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerNavBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups; the cast is the only check on the root's type.
    return new DrawerNavBinding((NavigationView) rootView);
  }
}
