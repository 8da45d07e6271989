/*
 * Binds the toolbar section, whose FrameLayout root holds a back-arrow ImageButton and a title
 * text. inflate creates the view tree, and bind resolves both children into final fields, failing
 * with a NullPointerException that names the first missing id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMutualFriendsToolbarSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final AppCompatTextView title;

  private ViewMutualFriendsToolbarSectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMutualFriendsToolbarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    // The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMutualFriendsToolbarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mutual_friends_toolbar_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMutualFriendsToolbarSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups search rootView and its descendants. The back arrow is checked first, so if both
    // views are absent the message names back_arrow_image_view.
    missingId: {
      id = R.id.back_arrow_image_view;
      ImageButton backArrowImageView = (ImageButton) rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewMutualFriendsToolbarSectionBinding((FrameLayout) rootView, backArrowImageView,
          title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
