/*
 * Binds the view_friend_item layout, exposing the card container, the chat, heart and message
 * images, and the username and status texts as typed fields. The inflate overloads create the
 * layout and pass its root to bind. bind finds six children by ID and takes the seventh reference,
 * friendItemContainer, directly from the root instead of searching for it. The first child that
 * cannot be found stops the binding with an exception that names that child.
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

import com.obdavex.connect.R;

public final class ViewFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView chatImage;

  /**
   * This is the same object as rootView, exposed under the layout's ID for that root view.
   */
  @NonNull
  public final ConstraintLayout friendItemContainer;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView username;

  private ViewFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView chatImage,
      @NonNull ConstraintLayout friendItemContainer, @NonNull ImageView heart,
      @NonNull ImageView messageButton, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.chatImage = chatImage;
    this.friendItemContainer = friendItemContainer;
    this.heart = heart;
    this.messageButton = messageButton;
    this.status = status;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the item root; the root is attached afterwards only
    // on request, and a request to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor call.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      // The root is not searched for by its own ID, so this step cannot fail the missing-view
      // check; it fails only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout friendItemContainer = (ConstraintLayout) rootView;

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.messageButton;
      ImageView messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Root and friendItemContainer are both the same cast rootView, so getRoot() and
      // friendItemContainer return one object.
      return new ViewFriendItemBinding((ConstraintLayout) rootView, cardViewContainer, chatImage,
          friendItemContainer, heart, messageButton, status, username);
    }
    // id still holds the last ID that was tried; for example, if status is absent, the lookups for
    // cardViewContainer, chatImage, heart and messageButton have already succeeded, and the
    // message names status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
