/*
 * Binds a layout made of a single AppCompatTextView. That text view is both the root and the
 * status field, and bind performs no lookups beyond checking and casting the given view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewStatusDefaultItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView status;

  private ViewStatusDefaultItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusDefaultItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, because no child lookup exists that could
    // report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the status view, so the cast fails with ClassCastException if the
    // inflated root is not an AppCompatTextView.
    AppCompatTextView status = (AppCompatTextView) rootView;

    return new ViewStatusDefaultItemBinding((AppCompatTextView) rootView, status);
  }
}
