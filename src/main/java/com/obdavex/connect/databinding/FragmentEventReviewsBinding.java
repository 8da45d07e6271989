/*
 * Binds the fragment_event_reviews layout to an object that holds its six child views as public
 * final fields. inflate produces the view tree and delegates to bind. bind searches the root for
 * each ID in turn and either builds the binding or throws a NullPointerException naming the first
 * ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentEventReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView position;

  @NonNull
  public final MaterialButton previous;

  @NonNull
  public final RecyclerView reviewsRecycler;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming that none of the six views is null.
   */
  private FragmentEventReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull MaterialButton next, @NonNull TextView position,
      @NonNull MaterialButton previous, @NonNull RecyclerView reviewsRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.next = next;
    this.position = position;
    this.previous = previous;
    this.reviewsRecycler = reviewsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; the optional
    // attach then happens by hand.
    View root = inflater.inflate(R.layout.fragment_event_reviews, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order closeButton, next, position, previous, reviewsRecycler, title. If
    // both next and title are missing, the exception names next, because the block stops at the
    // first failure.
    missingId: {
      id = R.id.closeButton;
      // findViewById also matches the root itself and returns the first match it finds. The
      // assignment casts the result, so a view with this ID but of another type throws
      // ClassCastException.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.previous;
      MaterialButton previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.reviewsRecycler;
      RecyclerView reviewsRecycler = rootView.findViewById(id);
      if (reviewsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout gets through every
      // lookup and fails at this line with ClassCastException.
      return new FragmentEventReviewsBinding((ConstraintLayout) rootView, closeButton, next,
          position, previous, reviewsRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
