/*
 * Typed wrapper for the content layout. Its root FrameLayout doubles as the content field, and it
 * must contain a view with the progressBar ID. bind casts the root and then looks up the progress
 * bar. If that lookup fails, the labelled block is left and the exception names the missing
 * resource. inflate creates the tree unattached, adds it to a parent on request and binds it.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bide.haoyoukan.buhaokan.coi.R;

/**
 * A view binding class for the layout {@code R.layout.content}.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar progressBar;

  public ContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The fully qualified R is the same class as the imported one.
    View root = inflater.inflate(com.bide.haoyoukan.buhaokan.coi.R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // 查找进度条子视图，缺失时抛出带资源名的异常
    int id;
    missingId: {
      // Cast before the lookup, so a non-FrameLayout root throws ClassCastException first.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      // The only required child; without it no binding is returned.
      if (progressBar == null) {
        break missingId;
      }

      return new ContentBinding((FrameLayout) rootView, content, progressBar);
    }
    // id still holds R.id.progressBar here, the only ID that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
