/*
 * Wraps the view_post_item layout, whose root is a PostView and which exposes no children. inflate
 * creates the root, attaches it on request and calls bind, which only checks for null and casts
 * the root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;
import com.obdavex.connect.features.feed.ui.view.PostView;

public final class ViewPostItemBinding implements ViewBinding {
  @NonNull
  private final PostView rootView;

  private ViewPostItemBinding(@NonNull PostView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PostView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostItemBinding bind(@NonNull View rootView) {
    // Child lookups are what normally catch a bad root, and this binding has none, so a null root
    // is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PostView throws a ClassCastException here.
    return new ViewPostItemBinding((PostView) rootView);
  }
}
