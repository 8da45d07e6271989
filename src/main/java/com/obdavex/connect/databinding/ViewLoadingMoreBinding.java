/*
 * Binds the loading-more layout, whose root is itself a ProgressBar. No child lookup is done, and
 * both fields refer to that same view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progress;

  private ViewLoadingMoreBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes straight to bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingMoreBinding bind(@NonNull View rootView) {
    // Null is rejected before the casts, because casting null succeeds and would otherwise store
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progress and rootView are the same object. A root of any other type throws
    // ClassCastException here.
    ProgressBar p = (ProgressBar) rootView;
    return new ViewLoadingMoreBinding((ProgressBar) rootView, p);
  }
}
