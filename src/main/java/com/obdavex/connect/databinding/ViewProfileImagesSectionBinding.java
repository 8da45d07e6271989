/*
 * Binds the view_profile_images_section layout, a ConstraintLayout root, to four typed children.
 * Inflating through either overload and calling bind directly both end in bind, which looks the
 * children up by ID in field order and throws on the first one absent, so a returned binding holds
 * only non-null references.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewProfileImagesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPhoto;

  @NonNull
  public final View gradient2;

  @NonNull
  public final ImageView myPhotoEmpty;

  @NonNull
  public final RecyclerView photosRecylcer;

  /**
   * Private; instances come only from bind, which has checked every argument for null.
   */
  private ViewProfileImagesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPhoto, @NonNull View gradient2, @NonNull ImageView myPhotoEmpty,
      @NonNull RecyclerView photosRecylcer) {
    this.rootView = rootView;
    this.editPhoto = editPhoto;
    this.gradient2 = gradient2;
    this.myPhotoEmpty = myPhotoEmpty;
    this.photosRecylcer = photosRecylcer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileImagesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileImagesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is done below, and asking for
    // it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_profile_images_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileImagesSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the first absent child; with
    // editPhoto and gradient2 found but myPhotoEmpty absent, id is left as R.id.myPhotoEmpty.
    missingId: {
      id = R.id.editPhoto;
      ImageView editPhoto = rootView.findViewById(id);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.gradient2;
      View gradient2 = rootView.findViewById(id);
      if (gradient2 == null) {
        break missingId;
      }

      id = R.id.myPhotoEmpty;
      ImageView myPhotoEmpty = rootView.findViewById(id);
      if (myPhotoEmpty == null) {
        break missingId;
      }

      id = R.id.photosRecylcer;
      RecyclerView photosRecylcer = rootView.findViewById(id);
      if (photosRecylcer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups, so a root of
      // another class throws ClassCastException at this point.
      return new ViewProfileImagesSectionBinding((ConstraintLayout) rootView, editPhoto, gradient2,
          myPhotoEmpty, photosRecylcer);
    }
    // Converts the remembered ID to its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
