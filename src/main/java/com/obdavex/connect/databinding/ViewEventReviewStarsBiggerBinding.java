/*
 * Binds a row of five star images in a ConstraintLayout to the fields star1 through star5. inflate
 * creates the tree from R.layout.view_event_review_stars_bigger and passes it to bind. bind finds
 * each star by id in numeric order and builds the binding only when all five exist; otherwise it
 * throws, naming the first missing id.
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

public final class ViewEventReviewStarsBiggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The stars are separate fields, not an array, so code that shows a rating must address each one
   * by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private ViewEventReviewStarsBiggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventReviewStarsBiggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventReviewStarsBiggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, which receives the root through addView.
    View root = inflater.inflate(R.layout.view_event_review_stars_bigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventReviewStarsBiggerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Stars are searched from 1 to 5. If star3 and star5 were both absent, the lookup stops at
    // star3 and the message names star3.
    missingId: {
      id = R.id.star1;
      ImageView star1 = rootView.findViewById(R.id.star1);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(R.id.star2);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(R.id.star3);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(R.id.star4);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(R.id.star5);
      if (star5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all five stars
      // were found.
      return new ViewEventReviewStarsBiggerBinding((ConstraintLayout) rootView, star1, star2, star3,
          star4, star5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
