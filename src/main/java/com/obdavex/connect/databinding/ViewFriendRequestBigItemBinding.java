/*
 * Binds the view_friend_request_big_item layout, a card with a profile picture, a gradient
 * overlay, name and bio texts, and approve and reject buttons. The inflate overloads create the
 * layout and hand the root to bind. bind resolves six children by ID and reuses the root itself as
 * friendRequestCardView. Each instance holds non-null references, so callers can wire the buttons
 * and texts without further checks.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewFriendRequestBigItemBinding implements ViewBinding {
  /**
   * The root is a CardView, so any code that relies on getRoot() receives CardView methods such as
   * the card's own elevation and corner settings.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final TextView bio;

  @NonNull
  public final CardView friendRequestCardView;

  @NonNull
  public final View gradient;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final MaterialButton rejectButton;

  private ViewFriendRequestBigItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton approveButton, @NonNull TextView bio,
      @NonNull CardView friendRequestCardView, @NonNull View gradient, @NonNull TextView name,
      @NonNull ImageView profilePicture, @NonNull MaterialButton rejectButton) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.bio = bio;
    this.friendRequestCardView = friendRequestCardView;
    this.gradient = gradient;
    this.name = name;
    this.profilePicture = profilePicture;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendRequestBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: nothing is attached, and the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendRequestBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the card itself; when attachToParent is true, the card
    // is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_friend_request_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendRequestBigItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block, skipping all later lookups and the constructor.
    missingId: {
      id = R.id.approveButton;
      MaterialButton approveButton = rootView.findViewById(id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      // The card is the root, so this reference needs no ID search and cannot trigger the
      // missing-view error; a non-CardView root throws ClassCastException here instead.
      CardView friendRequestCardView = (CardView) rootView;

      id = R.id.gradient;
      View gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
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

      // rootView and friendRequestCardView are passed the same CardView, so getRoot() and
      // friendRequestCardView return one object.
      return new ViewFriendRequestBigItemBinding((CardView) rootView, approveButton, bio,
          friendRequestCardView, gradient, name, profilePicture, rejectButton);
    }
    // For example, if the layout lacks gradient, the lookups for approveButton and bio have
    // succeeded, id equals the gradient ID, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
