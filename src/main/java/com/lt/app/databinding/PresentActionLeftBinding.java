/*
 * Binds the present_action_left layout: its FrameLayout root, exposed both as rootView and
 * mpActionLeft, and the mp_home ImageView inside it. bind casts the root first, then requires
 * mp_home, throwing with that id's resource name when it is absent.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

public final class PresentActionLeftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout mpActionLeft;

  @NonNull
  public final ImageView mpHome;

  public PresentActionLeftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mpActionLeft, @NonNull ImageView mpHome) {
    this.rootView = rootView;
    this.mpActionLeft = mpActionLeft;
    this.mpHome = mpHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentActionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentActionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root rather than the parent, which bind
    // expects; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.present_action_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentActionLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before mp_home is checked.
      FrameLayout mpActionLeft = (FrameLayout) rootView;
      id = R.id.mp_home;
      ImageView mpHome = ViewBindings.findChildViewById(rootView, id);
      if (mpHome == null) {
        break missingId;
      }

      return new PresentActionLeftBinding((FrameLayout) rootView, mpActionLeft, mpHome);
    }
    // Reached only through the break, so id here is always mp_home, the single required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
