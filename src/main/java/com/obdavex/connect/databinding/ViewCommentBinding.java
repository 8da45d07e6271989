/*
 * Wraps the view tree of the view_comment layout so callers reach its fourteen child views through
 * typed final fields. inflate builds the tree and passes it to bind, and bind can also be called
 * alone on a tree that already exists. bind looks every view up in a fixed order and throws before
 * building anything if one is absent. So every field of a finished binding holds a non-null view
 * inside the tree that getRoot returns.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CardView featuredReactionCard;

  @NonNull
  public final ImageView firstReaction;

  @NonNull
  public final MaterialButton like;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final AppCompatTextView reactionsAmount;

  @NonNull
  public final Barrier reactionsBarrier;

  @NonNull
  public final MaterialButton reply;

  @NonNull
  public final ImageView secondReaction;

  @NonNull
  public final ImageView thirdReaction;

  @NonNull
  public final TextView time;

  private ViewCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge, @NonNull TextView comment, @NonNull CardView featuredReactionCard,
      @NonNull ImageView firstReaction, @NonNull MaterialButton like, @NonNull TextView name,
      @NonNull ImageView optionsImageView, @NonNull AppCompatTextView reactionsAmount,
      @NonNull Barrier reactionsBarrier, @NonNull MaterialButton reply,
      @NonNull ImageView secondReaction, @NonNull ImageView thirdReaction,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.comment = comment;
    this.featuredReactionCard = featuredReactionCard;
    this.firstReaction = firstReaction;
    this.like = like;
    this.name = name;
    this.optionsImageView = optionsImageView;
    this.reactionsAmount = reactionsAmount;
    this.reactionsBarrier = reactionsBarrier;
    this.reply = reply;
    this.secondReaction = secondReaction;
    this.thirdReaction = thirdReaction;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root and nothing is attached,
   * so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because with true, LayoutInflater returns the parent rather
    // than the new root that bind needs. The parent still shapes the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this block, and only the return inside it yields a binding.
    // Lookups run in field order, so if both avatar and time were missing, the error would name
    // avatar.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants. Storing the result as an ImageView
      // throws ClassCastException if the view with this id is of another type.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.featuredReactionCard;
      CardView featuredReactionCard = rootView.findViewById(id);
      if (featuredReactionCard == null) {
        break missingId;
      }

      id = R.id.firstReaction;
      ImageView firstReaction = rootView.findViewById(id);
      if (firstReaction == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialButton like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageView optionsImageView = rootView.findViewById(id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.reactionsAmount;
      AppCompatTextView reactionsAmount = rootView.findViewById(id);
      if (reactionsAmount == null) {
        break missingId;
      }

      id = R.id.reactionsBarrier;
      Barrier reactionsBarrier = rootView.findViewById(id);
      if (reactionsBarrier == null) {
        break missingId;
      }

      id = R.id.reply;
      MaterialButton reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.secondReaction;
      ImageView secondReaction = rootView.findViewById(id);
      if (secondReaction == null) {
        break missingId;
      }

      id = R.id.thirdReaction;
      ImageView thirdReaction = rootView.findViewById(id);
      if (thirdReaction == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, and it is checked only
      // after all fourteen lookups have passed.
      return new ViewCommentBinding((ConstraintLayout) rootView, avatar, badge, comment,
          featuredReactionCard, firstReaction, like, name, optionsImageView, reactionsAmount,
          reactionsBarrier, reply, secondReaction, thirdReaction, time);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
