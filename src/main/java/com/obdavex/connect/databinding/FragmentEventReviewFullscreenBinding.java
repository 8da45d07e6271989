/*
 * Gives typed, non-null access to the views of the fragment_event_review_fullscreen layout so
 * callers do not repeat findViewById. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child in a fixed order, throws on the first one missing,
 * and otherwise passes all of them to the private constructor. Instances therefore exist only
 * through inflate or bind, and every public field is set once and never changes.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdavex.connect.R;
import com.obdavex.connect.features.event_review.ui.BigReviewStarsView;

public final class FragmentEventReviewFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Not looked up by ID: bind stores the root itself here, so container and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText reviewMessage;

  @NonNull
  public final TextInputLayout reviewMessageLayout;

  @NonNull
  public final MaterialButton sendReview;

  @NonNull
  public final BigReviewStarsView stars;

  /**
   * Private so that every instance passes through bind, whose null checks are what make the
   * non-null annotations hold.
   */
  private FragmentEventReviewFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout container, @NonNull ImageView eventImage,
      @NonNull TextView eventTitle, @NonNull ProgressBar progress,
      @NonNull TextInputEditText reviewMessage, @NonNull TextInputLayout reviewMessageLayout,
      @NonNull MaterialButton sendReview, @NonNull BigReviewStarsView stars) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.container = container;
    this.eventImage = eventImage;
    this.eventTitle = eventTitle;
    this.progress = progress;
    this.reviewMessage = reviewMessage;
    this.reviewMessageLayout = reviewMessageLayout;
    this.sendReview = sendReview;
    this.stars = stars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventReviewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params, so the layout_ attributes on the
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventReviewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that inflate returns the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent still supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_event_review_fullscreen, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventReviewFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of this labelled block, id
    // names the view that was absent. Example: if cardView and closeButton are found but
    // eventImage is not, the block exits with id equal to R.id.eventImage.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view exception below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.eventImage;
      ImageView eventImage = rootView.findViewById(id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reviewMessage;
      TextInputEditText reviewMessage = rootView.findViewById(id);
      if (reviewMessage == null) {
        break missingId;
      }

      id = R.id.reviewMessageLayout;
      TextInputLayout reviewMessageLayout = rootView.findViewById(id);
      if (reviewMessageLayout == null) {
        break missingId;
      }

      id = R.id.sendReview;
      MaterialButton sendReview = rootView.findViewById(id);
      if (sendReview == null) {
        break missingId;
      }

      id = R.id.stars;
      BigReviewStarsView stars = rootView.findViewById(id);
      if (stars == null) {
        break missingId;
      }

      return new FragmentEventReviewFullscreenBinding((ConstraintLayout) rootView, cardView,
          closeButton, container, eventImage, eventTitle, progress, reviewMessage,
          reviewMessageLayout, sendReview, stars);
    }
    // Reached only after a break. The resource name turns the numeric ID into a readable entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
