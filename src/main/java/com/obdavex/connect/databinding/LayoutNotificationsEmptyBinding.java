/*
 * Inflates layout_notifications_empty and wraps its LinearLayout root, exposed both through
 * getRoot and as notificationsEmptyRootLayout. No child view is looked up by id. Both inflate
 * overloads end in bind, which only checks for null and casts.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutNotificationsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationsEmptyRootLayout;

  private LayoutNotificationsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationsEmptyRootLayout) {
    this.rootView = rootView;
    this.notificationsEmptyRootLayout = notificationsEmptyRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent contributes only layout parameters. When
    // attachToParent is true the addView below attaches it, so a null parent is not allowed in
    // that case.
    View root = inflater.inflate(R.layout.layout_notifications_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard: it throws NullPointerException labeled
    // rootView. A root that is not a LinearLayout instead fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout notificationsEmptyRootLayout = (LinearLayout) rootView;

    return new LayoutNotificationsEmptyBinding((LinearLayout) rootView,
        notificationsEmptyRootLayout);
  }
}
