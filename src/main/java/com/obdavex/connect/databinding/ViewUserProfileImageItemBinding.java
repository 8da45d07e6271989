/*
 * Binds the view_user_profile_image_item layout to typed fields. Its ConstraintLayout root holds a
 * guideline, an image view and two plain views named for moving to the next and previous photo.
 * inflate creates the view without attaching it, optionally adds it to the parent, and passes it
 * to bind. bind finds the four children in order and constructs the binding only if every one
 * exists; otherwise it throws, naming the first id not found.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewUserProfileImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final View openNextPhoto;

  @NonNull
  public final View openPrevPhoto;

  @NonNull
  public final ImageView profileImage;

  private ViewUserProfileImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull View openNextPhoto, @NonNull View openPrevPhoto,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.openNextPhoto = openNextPhoto;
    this.openPrevPhoto = openPrevPhoto;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserProfileImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserProfileImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_user_profile_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserProfileImageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      id = R.id.guideline4;
      // A Guideline draws nothing but is still a child view, so a layout without it fails binding
      // like any other missing view.
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.openNextPhoto;
      View openNextPhoto = rootView.findViewById(id);
      if (openNextPhoto == null) {
        break missingId;
      }

      id = R.id.openPrevPhoto;
      View openPrevPhoto = rootView.findViewById(id);
      if (openPrevPhoto == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewUserProfileImageItemBinding((ConstraintLayout) rootView, guideline4,
          openNextPhoto, openPrevPhoto, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
