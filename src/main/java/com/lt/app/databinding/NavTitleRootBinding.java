/*
 * Binds the nav_title_root layout, a lone TextView that serves as both root and navTitle, so one
 * cast in bind fills both fields.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bide.haoyoukan.buhaokan.coi.R;

public final class NavTitleRootBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView navTitle;

  public NavTitleRootBinding(@NonNull TextView rootView, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavTitleRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavTitleRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root instead of the parent; attaching is
    // done by hand afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.nav_title_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavTitleRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type: anything other than a TextView ends in
    // ClassCastException before a binding is built.
    TextView navTitle = (TextView) rootView;

    return new NavTitleRootBinding((TextView) rootView, navTitle);
  }
}
