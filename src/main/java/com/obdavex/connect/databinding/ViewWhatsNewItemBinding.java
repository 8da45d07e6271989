/*
 * Binds the view_whats_new_item layout, a ConstraintLayout with one image and two text views, to
 * typed fields. inflate creates the view unattached, optionally adds it to the parent, and then
 * bind resolves the children by id. An instance exists only when all three were found, so its
 * fields can be used without null checks.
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

public final class ViewWhatsNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureMessage;

  @NonNull
  public final TextView featureTitle;

  private ViewWhatsNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featureImage, @NonNull TextView featureMessage,
      @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.featureMessage = featureMessage;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhatsNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_whats_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhatsNewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      // These ids are the snake_case names feature_image, feature_message and feature_title, while
      // the fields use camelCase; renaming an id in the layout means changing these lookups too.
      id = R.id.feature_image;
      ImageView featureImage = rootView.findViewById(id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.feature_message;
      TextView featureMessage = rootView.findViewById(id);
      if (featureMessage == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = rootView.findViewById(id);
      if (featureTitle == null) {
        break missingId;
      }

      return new ViewWhatsNewItemBinding((ConstraintLayout) rootView, featureImage, featureMessage,
          featureTitle);
    }
    // id still holds the lookup that failed, for example R.id.feature_message when the image was
    // found but the message was not, so that view is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
