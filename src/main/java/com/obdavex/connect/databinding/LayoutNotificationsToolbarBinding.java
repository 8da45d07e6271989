/*
 * Inflates layout_notifications_toolbar and keeps only its FrameLayout root, which getRoot
 * returns; no child views are bound. The two inflate overloads lead into bind, which rejects a
 * null view and casts the root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutNotificationsToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutNotificationsToolbarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added manually only when attachToParent is
    // true. A non-null parent is therefore needed in that case.
    View root = inflater.inflate(R.layout.layout_notifications_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsToolbarBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException labeled rootView. Otherwise the only requirement
    // is a FrameLayout root, or the cast throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNotificationsToolbarBinding((FrameLayout) rootView);
  }
}
