/*
 * Binds view_mention_item, a ConstraintLayout root with an avatar image, a heart image and a
 * user-name text, all required. The root itself is also exposed as mentionHolder. inflate
 * optionally attaches the tree, then calls bind. bind resolves the ids in order and throws
 * NullPointerException with the first missing one's resource name.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMentionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ConstraintLayout mentionHolder;

  @NonNull
  public final TextView mentionUserName;

  private ViewMentionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView heart, @NonNull ConstraintLayout mentionHolder,
      @NonNull TextView mentionUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.heart = heart;
    this.mentionHolder = mentionHolder;
    this.mentionUserName = mentionUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only attachToParent triggers addView, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_mention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentionItemBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run avatar, heart, then mention_user_name. If avatar is absent, the message names
      // avatar whatever else is missing.
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      ImageView heart = rootView.findViewById(R.id.heart);
      if (heart == null) {
        id = R.id.heart;
        break missingId;
      }

      // This is the root cast, placed between lookups. It cannot take the break path and throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mentionHolder = (ConstraintLayout) rootView;

      // The layout id is mention_user_name while the field is mentionUserName, so an error message
      // shows the underscored layout id.
      TextView mentionUserName = rootView.findViewById(R.id.mention_user_name);
      if (mentionUserName == null) {
        id = R.id.mention_user_name;
        break missingId;
      }

      // The root is cast a second time for the private root field, which refers to the same object
      // as mentionHolder.
      return new ViewMentionItemBinding((ConstraintLayout) rootView, avatar, heart, mentionHolder,
          mentionUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
