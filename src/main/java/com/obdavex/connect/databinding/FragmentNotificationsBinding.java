/*
 * Binds the fragment_notifications layout to typed fields: a back button, a title, a TabLayout
 * with its ViewPager, a separator and a NoConnectionView. inflate turns the layout into views, and
 * bind resolves each id in order, throwing a NullPointerException that names the first one not
 * found. Callers therefore only ever get a fully filled binding. The root view is cast to
 * ConstraintLayout twice, once for coordinator and once for the private root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * Filled with the root view itself rather than a looked-up child, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  /**
   * Typed as the app's own NoConnectionView, so the view with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NoConnectionView noConnectionView;

  @NonNull
  public final TabLayout notificationsTabLayout;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  @NonNull
  public final ViewPager notificationsViewPager;

  @NonNull
  public final View separator;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ConstraintLayout coordinator,
      @NonNull NoConnectionView noConnectionView, @NonNull TabLayout notificationsTabLayout,
      @NonNull AppCompatTextView notificationsTitle, @NonNull ViewPager notificationsViewPager,
      @NonNull View separator) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.noConnectionView = noConnectionView;
    this.notificationsTabLayout = notificationsTabLayout;
    this.notificationsTitle = notificationsTitle;
    this.notificationsViewPager = notificationsViewPager;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when the caller asks to attach, addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run top to bottom, so if both noConnectionView and separator were missing, the
    // message would name noConnectionView.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // No lookup and no null check: a root of another class fails with ClassCastException rather
      // than the missing-view message.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.noConnectionView;
      NoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.notificationsTabLayout;
      TabLayout notificationsTabLayout = rootView.findViewById(id);
      if (notificationsTabLayout == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      AppCompatTextView notificationsTitle = rootView.findViewById(id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.notificationsViewPager;
      ViewPager notificationsViewPager = rootView.findViewById(id);
      if (notificationsViewPager == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all six id lookups succeed, so no field is null.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, backArrowImageView,
          coordinator, noConnectionView, notificationsTabLayout, notificationsTitle,
          notificationsViewPager, separator);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // its package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
