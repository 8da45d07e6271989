/*
 * Binds the mutual-friend item layout. bind finds the heart image, the friend image and the
 * username text inside a given ConstraintLayout root and keeps them in final fields, while the
 * inflate overloads create the view first and then call bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMutualFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView mutualFriendImage;

  @NonNull
  public final AppCompatTextView username;

  private ViewMutualFriendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView heart,
      @NonNull ImageView mutualFriendImage, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.heart = heart;
    this.mutualFriendImage = mutualFriendImage;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMutualFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMutualFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_mutual_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMutualFriendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the throw below,
    // carrying the id of the view that was not found.
    missingId: {
      id = R.id.heart;
      ImageView heart = (ImageView) rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.mutualFriendImage;
      ImageView mutualFriendImage = (ImageView) rootView.findViewById(id);
      if (mutualFriendImage == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = (AppCompatTextView) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ViewMutualFriendItemBinding((ConstraintLayout) rootView, heart, mutualFriendImage,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
