/*
 * Binds the event review row layout to typed fields: two cards, the event image, title and message
 * text, a status icon, a review-stars view and a write-review button. inflate builds the tree from
 * R.layout.view_event_review_item and defers to bind. bind looks up the eight ids in field order
 * and builds the binding only when all are found; otherwise it throws, naming the first missing
 * id. The stars field uses the app's own SmallReviewStarsView type, so a view of another type
 * under that id fails the assignment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;
import com.obdavex.connect.features.event_review.ui.SmallReviewStarsView;

public final class ViewEventReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final CardView eventImageCard;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextView message;

  /**
   * Typed as SmallReviewStarsView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final SmallReviewStarsView smallReviewStarsView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton writeReview;

  private ViewEventReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventImage, @NonNull CardView eventImageCard, @NonNull CardView mainCard,
      @NonNull TextView message, @NonNull SmallReviewStarsView smallReviewStarsView,
      @NonNull ImageView statusIcon, @NonNull TextView title, @NonNull MaterialButton writeReview) {
    this.rootView = rootView;
    this.eventImage = eventImage;
    this.eventImageCard = eventImageCard;
    this.mainCard = mainCard;
    this.message = message;
    this.smallReviewStarsView = smallReviewStarsView;
    this.statusIcon = statusIcon;
    this.title = title;
    this.writeReview = writeReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets default layout params when a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The parent still supplies layout params to
    // the inflater even when it is not attached.
    View root = inflater.inflate(R.layout.view_event_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order. For example, a layout without statusIcon passes eventImage
    // through smallReviewStarsView, then stops at the sixth lookup and reports statusIcon.
    missingId: {
      id = R.id.eventImage;
      ImageView eventImage = rootView.findViewById(R.id.eventImage);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventImageCard;
      CardView eventImageCard = rootView.findViewById(R.id.eventImageCard);
      if (eventImageCard == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = rootView.findViewById(R.id.mainCard);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.smallReviewStarsView;
      // The generic result of findViewById is cast to SmallReviewStarsView on assignment. A view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      SmallReviewStarsView smallReviewStarsView = rootView.findViewById(R.id.smallReviewStarsView);
      if (smallReviewStarsView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(R.id.statusIcon);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.writeReview;
      MaterialButton writeReview = rootView.findViewById(R.id.writeReview);
      if (writeReview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewEventReviewItemBinding((ConstraintLayout) rootView, eventImage, eventImageCard,
          mainCard, message, smallReviewStarsView, statusIcon, title, writeReview);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
