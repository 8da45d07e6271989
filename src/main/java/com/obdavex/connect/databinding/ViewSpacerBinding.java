/*
 * Binds a layout whose root ConstraintLayout is the only bound view. The spacer field and getRoot
 * both return that same root. There are no child lookups, so bind can fail only on a null root or
 * a root of another type.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSpacerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spacer;

  private ViewSpacerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpacerBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id path of other bindings, failing with the message
    // rootView when the argument is null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; the same object
    // then fills both constructor arguments.
    ConstraintLayout spacer = (ConstraintLayout) rootView;

    return new ViewSpacerBinding((ConstraintLayout) rootView, spacer);
  }
}
