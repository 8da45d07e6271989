/*
 * Binds the view_new_post_photo_section layout, a ConstraintLayout root with two ImageViews, to
 * final fields. The inflate methods and bind share one path: the layout is inflated, optionally
 * added to a parent, then bind resolves each child by ID and builds the instance.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewNewPostPhotoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deletePostPhotoImageView;

  @NonNull
  public final ImageView postPhotoImageView;

  private ViewNewPostPhotoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deletePostPhotoImageView, @NonNull ImageView postPhotoImageView) {
    this.rootView = rootView;
    this.deletePostPhotoImageView = deletePostPhotoImageView;
    this.postPhotoImageView = postPhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPostPhotoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPostPhotoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, addView does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_new_post_photo_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewPostPhotoSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result breaks out with id naming that view.
    missingId: {
      id = R.id.deletePostPhotoImageView;
      ImageView deletePostPhotoImageView = rootView.findViewById(id);
      if (deletePostPhotoImageView == null) {
        break missingId;
      }

      id = R.id.postPhotoImageView;
      ImageView postPhotoImageView = rootView.findViewById(id);
      if (postPhotoImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after both
      // children were found.
      return new ViewNewPostPhotoSectionBinding((ConstraintLayout) rootView, deletePostPhotoImageView, postPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
