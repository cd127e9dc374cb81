/*
 * Holds typed references to the views of the main_content layout, so callers reach its content
 * frame, progress bar and navigation-bar buttons without their own id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up fourteen required
 * children in a fixed order and stops at the first one absent, throwing with that id's resource
 * name. All fields are final and set once by the constructor, so a binding keeps pointing at the
 * views it was built from.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

public final class MainContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast object here and to root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final ImageButton navDrawer;

  @NonNull
  public final ImageButton navHome;

  @NonNull
  public final LinearLayout navLeft;

  @NonNull
  public final ImageButton navLeftbtn;

  @NonNull
  public final ImageView navLogo;

  @NonNull
  public final ImageButton navMore;

  @NonNull
  public final ImageButton navQr;

  @NonNull
  public final LinearLayout navRight;

  @NonNull
  public final ImageButton navRightbtn;

  @NonNull
  public final ImageButton navShare;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Stores the given views without checking them; bind is the path that verifies each one is
   * present before calling this.
   */
  public MainContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageButton navBack, @NonNull ImageButton navDrawer, @NonNull ImageButton navHome,
      @NonNull LinearLayout navLeft, @NonNull ImageButton navLeftbtn, @NonNull ImageView navLogo,
      @NonNull ImageButton navMore, @NonNull ImageButton navQr, @NonNull LinearLayout navRight,
      @NonNull ImageButton navRightbtn, @NonNull ImageButton navShare,
      @NonNull RelativeLayout navigationBar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.navBack = navBack;
    this.navDrawer = navDrawer;
    this.navHome = navHome;
    this.navLeft = navLeft;
    this.navLeftbtn = navLeftbtn;
    this.navLogo = navLogo;
    this.navMore = navMore;
    this.navQr = navQr;
    this.navRight = navRight;
    this.navRightbtn = navRightbtn;
    this.navShare = navShare;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater.inflate would return the
    // parent instead of the inflated root, and bind needs the layout's own root; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(com.bide.haoyoukan.buhaokan.coi.R.layout.main_content, parent,
        false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_back;
      ImageButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_drawer;
      ImageButton navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_home;
      ImageButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_left;
      LinearLayout navLeft = ViewBindings.findChildViewById(rootView, id);
      if (navLeft == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_leftbtn;
      ImageButton navLeftbtn = ViewBindings.findChildViewById(rootView, id);
      if (navLeftbtn == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_logo;
      ImageView navLogo = ViewBindings.findChildViewById(rootView, id);
      if (navLogo == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_more;
      ImageButton navMore = ViewBindings.findChildViewById(rootView, id);
      if (navMore == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_qr;
      ImageButton navQr = ViewBindings.findChildViewById(rootView, id);
      if (navQr == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_right;
      LinearLayout navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_rightbtn;
      ImageButton navRightbtn = ViewBindings.findChildViewById(rootView, id);
      if (navRightbtn == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.nav_share;
      ImageButton navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = com.bide.haoyoukan.buhaokan.coi.R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unchecked cast: a root view that is not a RelativeLayout throws ClassCastException here,
      // after all fourteen child lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      return new MainContentBinding((RelativeLayout) rootView, content, navBack, navDrawer, navHome,
          navLeft, navLeftbtn, navLogo, navMore, navQr, navRight, navRightbtn, navShare,
          navigationBar, progressBar, root);
    }
    // getResourceName turns the id into package:type/entry text; for example, if nav_qr is the
    // first absent view, the earlier lookups succeeded and the message ends with id/nav_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
