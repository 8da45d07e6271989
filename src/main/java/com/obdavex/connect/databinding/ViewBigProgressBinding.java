/*
 * Wraps a layout whose root is itself a ProgressBar, exposing that one view both through getRoot
 * and through the progress field.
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

public final class ViewBigProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * The same object as the root, assigned from the cast in bind.
   */
  @NonNull
  public final ProgressBar progress;

  private ViewBigProgressBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_big_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigProgressBinding bind(@NonNull View rootView) {
    // The layout has no child lookups, so this null check and the cast below are the only ways
    // bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here. Otherwise progress and
    // rootView end up as the same reference.
    ProgressBar progress = (ProgressBar) rootView;

    return new ViewBigProgressBinding((ProgressBar) rootView, progress);
  }
}
