/*
 * Binds the view_audience_item layout, a ConstraintLayout root holding an image inside a card, a
 * name label, a selection image and a separator, to typed final fields. The inflate overloads
 * inflate the layout and delegate to bind. bind checks the five required ids one by one and throws
 * on the first one missing.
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

import com.obdavex.connect.R;

public final class ViewAudienceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. None of the public fields refers to this root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audienceImage;

  @NonNull
  public final CardView audienceImageCard;

  @NonNull
  public final TextView audienceName;

  @NonNull
  public final ImageView isSelectedImage;

  @NonNull
  public final View separator;

  private ViewAudienceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audienceImage, @NonNull CardView audienceImageCard,
      @NonNull TextView audienceName, @NonNull ImageView isSelectedImage, @NonNull View separator) {
    this.rootView = rootView;
    this.audienceImage = audienceImage;
    this.audienceImageCard = audienceImageCard;
    this.audienceName = audienceName;
    this.isSelectedImage = isSelectedImage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added to it afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_audience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudienceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared. If audienceImageCard and separator
      // are both missing, the message names audienceImageCard.
      id = R.id.audienceImage;
      ImageView audienceImage = rootView.findViewById(id);
      if (audienceImage == null) {
        break missingId;
      }

      id = R.id.audienceImageCard;
      CardView audienceImageCard = rootView.findViewById(id);
      if (audienceImageCard == null) {
        break missingId;
      }

      id = R.id.audienceName;
      TextView audienceName = rootView.findViewById(id);
      if (audienceName == null) {
        break missingId;
      }

      id = R.id.isSelectedImage;
      ImageView isSelectedImage = rootView.findViewById(id);
      if (isSelectedImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new ViewAudienceItemBinding((ConstraintLayout) rootView, audienceImage,
          audienceImageCard, audienceName, isSelectedImage, separator);
    }
    // getResourceName expands the failing id into its package, type and entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
