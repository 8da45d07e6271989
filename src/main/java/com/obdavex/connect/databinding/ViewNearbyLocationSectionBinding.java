/*
 * Binds the nearby-location section, resolving a city-name text and a people-around counter under
 * a ConstraintLayout root. inflate creates the view tree, and bind checks both children, throwing
 * a NullPointerException with the resource name of the first one missing.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewNearbyLocationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final AppCompatTextView peopleAroundCounter;

  private ViewNearbyLocationSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityName, @NonNull AppCompatTextView peopleAroundCounter) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.peopleAroundCounter = peopleAroundCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNearbyLocationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The returned root is not attached anywhere, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNearbyLocationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is attached by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.view_nearby_location_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNearbyLocationSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // cityName is checked before peopleAroundCounter, so if both are absent the message names
    // cityName.
    missingId: {
      id = R.id.cityName;
      AppCompatTextView cityName = (AppCompatTextView) rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.peopleAroundCounter;
      AppCompatTextView peopleAroundCounter = (AppCompatTextView) rootView.findViewById(id);
      if (peopleAroundCounter == null) {
        break missingId;
      }

      // The casts of the found children and the root cast can throw ClassCastException if the
      // layout's view classes differ from these field types.
      return new ViewNearbyLocationSectionBinding((ConstraintLayout) rootView, cityName,
          peopleAroundCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
