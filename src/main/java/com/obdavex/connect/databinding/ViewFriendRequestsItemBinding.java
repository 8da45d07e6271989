/*
 * Binds the view_friend_requests_item layout, a ConstraintLayout header holding an image and a
 * text view for new friend requests. The inflate overloads create the layout and pass its root to
 * bind. bind takes the header reference from the root itself and finds the other two children by
 * ID. A missing child stops the binding with an exception that names its resource.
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

public final class ViewFriendRequestsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under the layout's ID for that root view.
   */
  @NonNull
  public final ConstraintLayout friendRequestsHeaderRootLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatTextView newFriendRequestsTextView;

  private ViewFriendRequestsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout friendRequestsHeaderRootLayout, @NonNull ImageView imageView2,
      @NonNull AppCompatTextView newFriendRequestsTextView) {
    this.rootView = rootView;
    this.friendRequestsHeaderRootLayout = friendRequestsHeaderRootLayout;
    this.imageView2 = imageView2;
    this.newFriendRequestsTextView = newFriendRequestsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendRequestsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendRequestsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the header root; attaching is optional and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_friend_requests_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendRequestsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is given any value, so a root of the wrong type fails with
      // ClassCastException and never reaches the missing-view message, which needs an assigned id.
      ConstraintLayout friendRequestsHeaderRootLayout = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so every break leaves a valid ID for the error
      // path.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.newFriendRequestsTextView;
      AppCompatTextView newFriendRequestsTextView = rootView.findViewById(id);
      if (newFriendRequestsTextView == null) {
        break missingId;
      }

      return new ViewFriendRequestsItemBinding((ConstraintLayout) rootView,
          friendRequestsHeaderRootLayout, imageView2, newFriendRequestsTextView);
    }
    // Only imageView2 or newFriendRequestsTextView can be reported here, because the header
    // reference is never looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
