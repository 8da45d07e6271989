/*
 * Binds the meet radius layout: a done button, a miles label, a radius SeekBar and a title, all
 * under a ConstraintLayout root. inflate builds the tree, and bind looks the four views up in a
 * fixed order. It returns a fully populated holder or throws with the first missing id's resource
 * name. The class only stores references and sets no listeners, text or progress values.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMeetRadiusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView miles;

  @NonNull
  public final SeekBar radius;

  @NonNull
  public final TextView title;

  private ViewMeetRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull TextView miles, @NonNull SeekBar radius,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.miles = miles;
    this.radius = radius;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here. The root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_meet_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetRadiusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Order is done_button, miles, radius, title. With miles and title both missing, for example,
    // the message names miles, because the block exits at the first null.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = rootView.findViewById(id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.radius;
      SeekBar radius = rootView.findViewById(id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewMeetRadiusBinding((ConstraintLayout) rootView, doneButton, miles, radius,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
