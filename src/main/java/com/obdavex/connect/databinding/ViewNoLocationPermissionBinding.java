/*
 * Binds the view_no_location_permission layout, a LinearLayout root with a MaterialButton, an
 * AppCompatTextView and an ImageView, to final fields. Inflation, optional attachment and the
 * child lookups happen in that order, and bind refuses to build an instance unless all three
 * children exist.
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

public final class ViewNoLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addLocation;

  @NonNull
  public final AppCompatTextView allowLocationText;

  @NonNull
  public final ImageView location;

  private ViewNoLocationPermissionBinding(@NonNull LinearLayout rootView,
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
  public static ViewNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id naming that child;
    // a missing addLocation is reported before the other two are searched.
    missingId: {
      id = R.id.addLocation;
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

      // Cast to LinearLayout after all lookups; a root of another class throws a
      // ClassCastException.
      return new ViewNoLocationPermissionBinding((LinearLayout) rootView, addLocation,
          allowLocationText, location);
    }
    // Resolves the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
