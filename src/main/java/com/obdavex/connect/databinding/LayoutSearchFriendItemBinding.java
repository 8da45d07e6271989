/*
 * Inflates layout_search_friend_item and binds a card container, chat and heart image views, and
 * profession and username text views beneath a ConstraintLayout root, which is also exposed as
 * memberItemRoot. The parameterless inflate passes a null parent and no attachment to the full
 * inflate. That overload inflates detached, adds the view to the parent on request and hands it to
 * bind. bind performs five id lookups and throws on the first that fails.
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

public final class LayoutSearchFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ConstraintLayout memberItemRoot;

  @NonNull
  public final AppCompatTextView profession;

  @NonNull
  public final AppCompatTextView username;

  private LayoutSearchFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView chatImage, @NonNull ImageView heart,
      @NonNull ConstraintLayout memberItemRoot, @NonNull AppCompatTextView profession,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.chatImage = chatImage;
    this.heart = heart;
    this.memberItemRoot = memberItemRoot;
    this.profession = profession;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so only layout parameters come from the parent. Attachment
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFriendItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookup order is cardViewContainer, chatImage, heart, profession, username. The first null
    // breaks out, so the exception names only the earliest absent view even when several are
    // absent.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(R.id.cardViewContainer);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(R.id.chatImage);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(R.id.heart);
      if (heart == null) {
        break missingId;
      }

      // memberItemRoot is the root itself, so it needs no lookup and id is left unchanged. This
      // cast cannot produce null; for a root that is not a ConstraintLayout it throws
      // ClassCastException instead.
      ConstraintLayout memberItemRoot = (ConstraintLayout) rootView;

      id = R.id.profession;
      AppCompatTextView profession = rootView.findViewById(R.id.profession);
      if (profession == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // rootView and memberItemRoot refer to the same ConstraintLayout, so getRoot() and
      // memberItemRoot return one object.
      return new LayoutSearchFriendItemBinding((ConstraintLayout) rootView, cardViewContainer,
          chatImage, heart, memberItemRoot, profession, username);
    }
    // For example, if chatImage is not found, id was last set to the chatImage id, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
