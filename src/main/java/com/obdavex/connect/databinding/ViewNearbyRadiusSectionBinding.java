/*
 * Holds typed references to the children of the view_nearby_radius_section layout: two
 * AppCompatTextViews and a plain View named separator. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id in a fixed order. It either returns a
 * filled instance or throws a NullPointerException naming the first id it could not find, so a
 * successful binding never holds a null field.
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

public final class ViewNearbyRadiusSectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discoveryTitle;

  @NonNull
  public final AppCompatTextView milesDiscovery;

  @NonNull
  public final View separator;

  private ViewNearbyRadiusSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discoveryTitle, @NonNull AppCompatTextView milesDiscovery,
      @NonNull View separator) {
    this.rootView = rootView;
    this.discoveryTitle = discoveryTitle;
    this.milesDiscovery = milesDiscovery;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNearbyRadiusSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNearbyRadiusSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned View is the layout's
    // own top view rather than the parent, while parent can still supply layout params. The
    // addView below does the attaching, which means a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_nearby_radius_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNearbyRadiusSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discoveryTitle;
      AppCompatTextView discoveryTitle = rootView.findViewById(id);
      if (discoveryTitle == null) {
        break missingId;
      }

      id = R.id.miles_discovery;
      AppCompatTextView milesDiscovery = rootView.findViewById(id);
      if (milesDiscovery == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type ends
      // in a ClassCastException instead of the missing-view error.
      return new ViewNearbyRadiusSectionBinding((ConstraintLayout) rootView, discoveryTitle,
          milesDiscovery, separator);
    }
    // getResourceName expands the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
