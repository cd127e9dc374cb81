/*
 * Binds the present_navigation_bar layout, whose RelativeLayout root is exposed both as rootView
 * and presentNavigationBar, alongside the mp_title TextView. bind requires mp_title and throws
 * with its resource name when it is absent; the root is cast only after that lookup passes.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

public final class PresentNavigationBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mpTitle;

  @NonNull
  public final RelativeLayout presentNavigationBar;

  public PresentNavigationBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView mpTitle,
      @NonNull RelativeLayout presentNavigationBar) {
    this.rootView = rootView;
    this.mpTitle = mpTitle;
    this.presentNavigationBar = presentNavigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.present_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentNavigationBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The only way out of this block without returning is the mp_title break, so the message below
    // always names mp_title.
    missingId: {
      id = R.id.mp_title;
      TextView mpTitle = ViewBindings.findChildViewById(rootView, id);
      if (mpTitle == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing mp_title is reported before a wrong root type could
      // raise ClassCastException.
      RelativeLayout presentNavigationBar = (RelativeLayout) rootView;

      return new PresentNavigationBarBinding((RelativeLayout) rootView, mpTitle,
          presentNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
