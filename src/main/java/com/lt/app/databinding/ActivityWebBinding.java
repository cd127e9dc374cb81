/*
 * Typed wrapper for the activity_web layout that holds the root DrawerLayout plus thirteen
 * descendant views found by ID. bind looks each one up in a fixed order inside a labelled block.
 * The first lookup that returns null breaks out with its ID still in id, and that ID is turned
 * into a resource name for the exception message. inflate creates the tree unattached, adds it to
 * the parent only when asked, then calls bind, so every inflate path gets the same checks.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

/**
 * A view binding class for the layout {@code R.layout.activity_web}.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's drawer name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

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

  /**
   * A RelativeLayout found by R.id.root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout root;

  public ActivityWebBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageButton navBack, @NonNull ImageButton navDrawer, @NonNull ImageButton navHome,
      @NonNull LinearLayout navLeft, @NonNull ImageButton navLeftbtn, @NonNull ImageView navLogo,
      @NonNull ImageButton navMore, @NonNull ImageButton navQr, @NonNull LinearLayout navRight,
      @NonNull ImageButton navRightbtn, @NonNull ImageButton navShare,
      @NonNull RelativeLayout navigationBar, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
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
    this.root = root;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // 逐个查找子视图，缺失时抛出带资源名的异常
    int id;
    // A break skips the return at the end of the block and lands on the exception code below;
    // falling through is impossible because the block ends in a return.
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than a missing-ID error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_back;
      // A null result here means no view with this ID exists under rootView.
      ImageButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_drawer;
      ImageButton navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = R.id.nav_home;
      ImageButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_left;
      LinearLayout navLeft = ViewBindings.findChildViewById(rootView, id);
      if (navLeft == null) {
        break missingId;
      }

      id = R.id.nav_leftbtn;
      ImageButton navLeftbtn = ViewBindings.findChildViewById(rootView, id);
      if (navLeftbtn == null) {
        break missingId;
      }

      id = R.id.nav_logo;
      ImageView navLogo = ViewBindings.findChildViewById(rootView, id);
      if (navLogo == null) {
        break missingId;
      }

      id = R.id.nav_more;
      ImageButton navMore = ViewBindings.findChildViewById(rootView, id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.nav_qr;
      ImageButton navQr = ViewBindings.findChildViewById(rootView, id);
      if (navQr == null) {
        break missingId;
      }

      id = R.id.nav_right;
      LinearLayout navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.nav_rightbtn;
      ImageButton navRightbtn = ViewBindings.findChildViewById(rootView, id);
      if (navRightbtn == null) {
        break missingId;
      }

      id = R.id.nav_share;
      ImageButton navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the argument order must match the constructor's parameter
      // order.
      return new ActivityWebBinding((DrawerLayout) rootView, drawerLayout, navBack, navDrawer,
          navHome, navLeft, navLeftbtn, navLogo, navMore, navQr, navRight, navRightbtn, navShare,
          navigationBar, root);
    }
    // Example: if nav_home is absent, the break leaves id = R.id.nav_home, and the message names
    // that resource instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
