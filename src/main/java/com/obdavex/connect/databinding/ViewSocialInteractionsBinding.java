/*
 * Binds the interactions bar, a ConstraintLayout root holding like and comment buttons, counters,
 * three reaction images, two Barriers and a separator view. bind looks up ten children by id in a
 * fixed order and stores them in final fields. The root itself is also stored a second time under
 * its own field name, without any lookup. Both inflate overloads build the tree and then call
 * bind, which is the only source of instances.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewSocialInteractionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton comment;

  @NonNull
  public final AppCompatTextView commentsCount;

  @NonNull
  public final ImageView firstReaction;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the edge of the views it
   * references; it must still be present by id for binding to succeed.
   */
  @NonNull
  public final Barrier interactionsBarrier;

  @NonNull
  public final MaterialButton like;

  @NonNull
  public final AppCompatTextView reactionsAmount;

  @NonNull
  public final Barrier reactionsBarrier;

  @NonNull
  public final ImageView secondReaction;

  /**
   * This is the same object as rootView, which bind assigns directly, so it can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout socialInteractionsContainer;

  @NonNull
  public final ImageView thirdReaction;

  @NonNull
  public final View topSeparator;

  private ViewSocialInteractionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton comment, @NonNull AppCompatTextView commentsCount,
      @NonNull ImageView firstReaction, @NonNull Barrier interactionsBarrier,
      @NonNull MaterialButton like, @NonNull AppCompatTextView reactionsAmount,
      @NonNull Barrier reactionsBarrier, @NonNull ImageView secondReaction,
      @NonNull ConstraintLayout socialInteractionsContainer, @NonNull ImageView thirdReaction,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentsCount = commentsCount;
    this.firstReaction = firstReaction;
    this.interactionsBarrier = interactionsBarrier;
    this.like = like;
    this.reactionsAmount = reactionsAmount;
    this.reactionsBarrier = reactionsBarrier;
    this.secondReaction = secondReaction;
    this.socialInteractionsContainer = socialInteractionsContainer;
    this.thirdReaction = thirdReaction;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialInteractionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialInteractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; the parent only supplies layout parameters, and
    // addView runs only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_social_interactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialInteractionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups are ordered comment, comments_count, first_reaction and so on through
    // top_separator, and the first null ends the search, so only the earliest missing id is
    // reported.
    missingId: {
      id = R.id.comment;
      MaterialButton comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comments_count;
      AppCompatTextView commentsCount = rootView.findViewById(id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.first_reaction;
      ImageView firstReaction = rootView.findViewById(id);
      if (firstReaction == null) {
        break missingId;
      }

      id = R.id.interactionsBarrier;
      Barrier interactionsBarrier = rootView.findViewById(id);
      if (interactionsBarrier == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialButton like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.reactions_amount;
      AppCompatTextView reactionsAmount = rootView.findViewById(id);
      if (reactionsAmount == null) {
        break missingId;
      }

      id = R.id.reactionsBarrier;
      Barrier reactionsBarrier = rootView.findViewById(id);
      if (reactionsBarrier == null) {
        break missingId;
      }

      id = R.id.second_reaction;
      ImageView secondReaction = rootView.findViewById(id);
      if (secondReaction == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast and reused, so id still holds second_reaction's
      // value, and that is harmless because no break follows before id is set again.
      ConstraintLayout socialInteractionsContainer = (ConstraintLayout) rootView;

      id = R.id.third_reaction;
      ImageView thirdReaction = rootView.findViewById(id);
      if (thirdReaction == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      // rootView and socialInteractionsContainer are passed as the same ConstraintLayout, so
      // either field reaches the root.
      return new ViewSocialInteractionsBinding((ConstraintLayout) rootView, comment, commentsCount,
          firstReaction, interactionsBarrier, like, reactionsAmount, reactionsBarrier,
          secondReaction, socialInteractionsContainer, thirdReaction, topSeparator);
    }
    // id names the lookup that failed; getResourceName gives its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
