/*
 * Binds the tabbar layout, whose root is an LTTabView used as both rootView and tab; bind only
 * null-checks and casts it.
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

public final class TabbarBinding implements ViewBinding {
  @NonNull
  public final LTTabView rootView;

  @NonNull
  public final LTTabView tab;

  public TabbarBinding(@NonNull LTTabView rootView, @NonNull LTTabView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LTTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the returned view the LTTabView root; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbarBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException naming rootView; a view of another class throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LTTabView tab = (LTTabView) rootView;

    return new TabbarBinding((LTTabView) rootView, tab);
  }
}
