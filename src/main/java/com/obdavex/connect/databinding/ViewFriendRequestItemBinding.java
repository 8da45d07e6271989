/*
 * Binds the view_friend_request_item layout, which has a ConstraintLayout root with a card
 * containing a profile picture, name and bio texts, and approve and reject buttons. Both inflate
 * paths end in bind. bind resolves six children by ID, and statusContainer is taken from the root
 * instead of being searched for. The binding is built only if every lookup succeeds; otherwise
 * bind throws with the name of the first missing ID.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewFriendRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final AppCompatTextView bio;

  /**
   * In this layout the card is a child found by ID, unlike the big item layout, where the card is
   * the root.
   */
  @NonNull
  public final CardView friendRequestCardView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final MaterialButton rejectButton;

  /**
   * This is the same object as rootView, exposed under the layout's ID for that root view.
   */
  @NonNull
  public final ConstraintLayout statusContainer;

  private ViewFriendRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton approveButton, @NonNull AppCompatTextView bio,
      @NonNull CardView friendRequestCardView, @NonNull AppCompatTextView name,
      @NonNull ImageView profilePicture, @NonNull MaterialButton rejectButton,
      @NonNull ConstraintLayout statusContainer) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.bio = bio;
    this.friendRequestCardView = friendRequestCardView;
    this.name = name;
    this.profilePicture = profilePicture;
    this.rejectButton = rejectButton;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; a parent is
    // still used for LayoutParams if one is given. An explicit attach with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_friend_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendRequestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step first writes id and then looks it up, so after a break id always names the failed
    // lookup.
    missingId: {
      id = R.id.approveButton;
      MaterialButton approveButton = rootView.findViewById(id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.bio;
      AppCompatTextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.friendRequestCardView;
      // This child is matched by its ID anywhere under the root, and a view with that ID that is
      // not a CardView throws ClassCastException.
      CardView friendRequestCardView = rootView.findViewById(id);
      if (friendRequestCardView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      MaterialButton rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      // Taking the root directly means this reference is never missing; it fails only with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout statusContainer = (ConstraintLayout) rootView;

      return new ViewFriendRequestItemBinding((ConstraintLayout) rootView, approveButton, bio,
          friendRequestCardView, name, profilePicture, rejectButton, statusContainer);
    }
    // Reports the resource name of the ID in id, for example the name of rejectButton when that is
    // the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
