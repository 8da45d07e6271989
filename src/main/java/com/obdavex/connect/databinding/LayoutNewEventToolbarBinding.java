/*
 * Binds the new event toolbar, a frame layout with a back button, a create button, a second button
 * and a progress bar. inflate produces the root and hands it to bind, which requires all four
 * children. bind checks them in order and throws with the resource name of the first missing one.
 * Callers then reach these views directly through the public fields.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutNewEventToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final MaterialButton createEventButton;

  /**
   * Declared as a MaterialButton, so the view with the progressBarHolder ID must be a button of
   * that type. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton progressBarHolder;

  /**
   * Looked up from the root like the others; bind only requires it to be somewhere under the root.
   */
  @NonNull
  public final ProgressBar saveEventProgressBar;

  private LayoutNewEventToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull MaterialButton createEventButton,
      @NonNull MaterialButton progressBarHolder, @NonNull ProgressBar saveEventProgressBar) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.createEventButton = createEventButton;
    this.progressBarHolder = progressBarHolder;
    this.saveEventProgressBar = saveEventProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewEventToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewEventToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the layout parameters the inflater generates. Attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_event_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewEventToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order is back arrow, create button, holder, progress bar. Each step assigns id before
      // its lookup, so a miss reports that exact view.
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(R.id.backArrowImageView);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.createEventButton;
      MaterialButton createEventButton = rootView.findViewById(R.id.createEventButton);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.progressBarHolder;
      MaterialButton progressBarHolder = rootView.findViewById(R.id.progressBarHolder);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.saveEventProgressBar;
      ProgressBar saveEventProgressBar = rootView.findViewById(R.id.saveEventProgressBar);
      if (saveEventProgressBar == null) {
        break missingId;
      }

      // The root cast is done last, so a root that is not a frame layout throws only after all
      // four children were found.
      return new LayoutNewEventToolbarBinding((FrameLayout) rootView, backArrowImageView,
          createEventButton, progressBarHolder, saveEventProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
