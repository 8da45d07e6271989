/*
 * Holds typed references to the six required children of the view_member_list_item layout, which
 * has a ConstraintLayout root. Both inflate overloads end in bind, so every instance has passed
 * the same lookups. bind can also be called directly on a tree of this layout that was already
 * inflated. All fields are final and set once in the private constructor.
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

public final class ViewMemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView profession;

  @NonNull
  public final ImageView userImageView;

  private ViewMemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView heart,
      @NonNull AppCompatTextView location, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView profession, @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.heart = heart;
    this.location = location;
    this.name = name;
    this.profession = profession;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the root to it happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberListItemBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both heart and name were absent,
      // the exception would name heart only.
      CardView cardViewContainer = rootView.findViewById(R.id.cardViewContainer);
      if (cardViewContainer == null) {
        id = R.id.cardViewContainer;
        break missingId;
      }

      ImageView heart = rootView.findViewById(R.id.heart);
      if (heart == null) {
        id = R.id.heart;
        break missingId;
      }

      AppCompatTextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        id = R.id.location;
        break missingId;
      }

      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      AppCompatTextView profession = rootView.findViewById(R.id.profession);
      if (profession == null) {
        id = R.id.profession;
        break missingId;
      }

      ImageView userImageView = rootView.findViewById(R.id.userImageView);
      if (userImageView == null) {
        id = R.id.userImageView;
        break missingId;
      }

      // The root type is not checked until this cast. A root that is not a ConstraintLayout fails
      // with ClassCastException, and only after all six lookups have succeeded.
      return new ViewMemberListItemBinding((ConstraintLayout) rootView, cardViewContainer, heart,
          location, name, profession, userImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
