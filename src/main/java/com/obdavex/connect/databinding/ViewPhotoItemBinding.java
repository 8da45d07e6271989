/*
 * Binds the view_photo_item layout, a ConstraintLayout root holding two ImageViews and a CardView,
 * to final fields. inflate creates the root, attaches it on request, and hands it to bind, which
 * finds each child by ID and fails on the first one missing.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoAction;

  @NonNull
  public final CardView photoCard;

  private ViewPhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView photoAction, @NonNull CardView photoCard) {
    this.rootView = rootView;
    this.photo = photo;
    this.photoAction = photoAction;
    this.photoCard = photoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView after inflation; attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id keeps the last ID tried, so a missing photoAction is
    // reported even if photoCard is missing too.
    missingId: {
      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoAction;
      ImageView photoAction = rootView.findViewById(id);
      if (photoAction == null) {
        break missingId;
      }

      id = R.id.photoCard;
      CardView photoCard = rootView.findViewById(id);
      if (photoCard == null) {
        break missingId;
      }

      // All three children exist at this point; a root that is not a ConstraintLayout still fails
      // with a ClassCastException.
      return new ViewPhotoItemBinding((ConstraintLayout) rootView, photo, photoAction, photoCard);
    }
    // The failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
