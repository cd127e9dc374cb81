/*
 * Binds the present_action_right layout: a LinearLayout root, also exposed as mpActionRight,
 * holding the mp_close and mp_more ImageViews and the mp_split view. bind checks those three
 * children in that order and throws on the first absent one, naming it by its resource name.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

public final class PresentActionRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mpActionRight;

  @NonNull
  public final ImageView mpClose;

  @NonNull
  public final ImageView mpMore;

  /**
   * Typed as a plain View, so a view of any class with the mp_split id satisfies the lookup.
   */
  @NonNull
  public final View mpSplit;

  public PresentActionRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mpActionRight, @NonNull ImageView mpClose, @NonNull ImageView mpMore,
      @NonNull View mpSplit) {
    this.rootView = rootView;
    this.mpActionRight = mpActionRight;
    this.mpClose = mpClose;
    this.mpMore = mpMore;
    this.mpSplit = mpSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentActionRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentActionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root; attaching then happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.present_action_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentActionRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with both mp_close and mp_split absent, the break
    // happens at mp_close and only that name appears in the message.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // checked.
      LinearLayout mpActionRight = (LinearLayout) rootView;
      id = R.id.mp_close;
      ImageView mpClose = ViewBindings.findChildViewById(rootView, id);
      if (mpClose == null) {
        break missingId;
      }

      id = R.id.mp_more;
      ImageView mpMore = ViewBindings.findChildViewById(rootView, id);
      if (mpMore == null) {
        break missingId;
      }

      id = R.id.mp_split;
      View mpSplit = ViewBindings.findChildViewById(rootView, id);
      if (mpSplit == null) {
        break missingId;
      }

      return new PresentActionRightBinding((LinearLayout) rootView, mpActionRight, mpClose, mpMore,
          mpSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
