/*
 * Binds the view_events_no_location_permission layout, whose root is a LinearLayout holding a
 * MaterialButton, a text view and an image. inflate inflates the layout, optionally adds it to the
 * given parent, and passes the root to bind. bind resolves addLocation, allowLocationText and
 * location in that order and stops at the first null lookup with a NullPointerException naming
 * that ID. The getRoot result is typed as LinearLayout, so callers can use LinearLayout methods on
 * it without a cast.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEventsNoLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addLocation;

  @NonNull
  public final AppCompatTextView allowLocationText;

  @NonNull
  public final ImageView location;

  private ViewEventsNoLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addLocation, @NonNull AppCompatTextView allowLocationText,
      @NonNull ImageView location) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.allowLocationText = allowLocationText;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventsNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; attaching happens separately below and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_events_no_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventsNoLocationPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addLocation;
      // findViewById's generic return is assigned straight to MaterialButton, so a view of another
      // class under this ID would fail with a ClassCastException at this assignment.
      MaterialButton addLocation = rootView.findViewById(id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.allowLocationText;
      AppCompatTextView allowLocationText = rootView.findViewById(id);
      if (allowLocationText == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root must be a LinearLayout for this cast to succeed.
      return new ViewEventsNoLocationPermissionBinding((LinearLayout) rootView, addLocation,
          allowLocationText, location);
    }
    // The message uses the full resource name of the failing ID, e.g. the name for
    // allowLocationText when addLocation was found and the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
