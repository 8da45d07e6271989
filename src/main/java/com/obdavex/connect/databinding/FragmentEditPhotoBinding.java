/*
 * Binds the fragment_edit_photo layout, exposing its back button, three text views, photo list,
 * progress bar and save button as fields. The inflate overloads create the view tree and pass it
 * to bind. bind looks up seven views in a fixed order and stops at the first one missing, so a
 * view added to this binding needs both a field and a lookup step here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentEditPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView photosTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton savePhotos;

  @NonNull
  public final TextView title;

  private FragmentEditPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView hint,
      @NonNull RecyclerView photosRecycler, @NonNull TextView photosTitle,
      @NonNull ProgressBar progress, @NonNull MaterialButton savePhotos,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hint = hint;
    this.photosRecycler = photosRecycler;
    this.photosTitle = photosTitle;
    this.progress = progress;
    this.savePhotos = savePhotos;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent returns a root that is not attached, and no container layout
    // params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout params; attaching happens on the
    // next lines when requested, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order and the first null one breaks out, so only the earliest
    // missing view is reported; for example, if both hint and title are missing, the message names
    // hint.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The layout id is photos_recycler while the field is photosRecycler, so searching by the
      // field name will not find the id.
      id = R.id.photos_recycler;
      RecyclerView photosRecycler = rootView.findViewById(id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.photosTitle;
      TextView photosTitle = rootView.findViewById(id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.savePhotos;
      MaterialButton savePhotos = rootView.findViewById(id);
      if (savePhotos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEditPhotoBinding((ConstraintLayout) rootView, backButton, hint,
          photosRecycler, photosTitle, progress, savePhotos, title);
    }
    // This line is reached only when a lookup failed; getResourceName turns the int id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
