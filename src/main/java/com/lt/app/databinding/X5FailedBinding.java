/*
 * Binds the x5_failed layout, a LinearLayout root holding one required AppCompatCheckBox with the
 * id never. bind looks that checkbox up first and casts the root only once it is found, throwing
 * with the id's resource name when the checkbox is missing.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

public final class X5FailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The checkbox found by the id never; typed as AppCompatCheckBox, so its checked state can be
   * read through the binding.
   */
  @NonNull
  public final AppCompatCheckBox never;

  public X5FailedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox never) {
    this.rootView = rootView;
    this.never = never;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.x5_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.never;
      AppCompatCheckBox never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      // The root is cast here, after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once the checkbox has been found.
      return new X5FailedBinding((LinearLayout) rootView, never);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
