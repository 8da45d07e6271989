/*
 * Binds the edit-bio toolbar layout, a FrameLayout root with a back button, a progress bar, a save
 * button and a title text. inflate produces the view tree and hands it to bind, which resolves all
 * four children in a fixed order. bind then either returns the holder or throws for the first
 * child that is absent. The fields are final and set once in the private constructor, so a holder
 * keeps pointing at the tree it was bound from.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEditBioToolbarSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView title;

  private ViewEditBioToolbarSectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ProgressBar progress,
      @NonNull MaterialButton save, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.progress = progress;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditBioToolbarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditBioToolbarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call and is done through addView, so the parent is
    // used for layout params even when the view is not attached. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.view_edit_bio_toolbar_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditBioToolbarSectionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order. If both progress and save are missing, the break
    // happens with id at R.id.progress, so only that name appears in the message.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewEditBioToolbarSectionBinding((FrameLayout) rootView, backArrowImageView,
          progress, save, title);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
