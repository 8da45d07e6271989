/*
 * Binds the nearby-members section: a RecyclerView, a ProgressBar, and an included empty-state
 * layout wrapped in its own LayoutPeopleNotFoundBinding. bind finds each child under a
 * ConstraintLayout root and nests the included binding as a field, so callers reach its views
 * through meetEmpty. The inflate overloads create the tree and then call bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewNearbyItemsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a view, built from the child found under the
   * meetEmpty id.
   */
  @NonNull
  public final LayoutPeopleNotFoundBinding meetEmpty;

  @NonNull
  public final RecyclerView nearbyMembers;

  @NonNull
  public final ProgressBar nearbyProgress;

  private ViewNearbyItemsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPeopleNotFoundBinding meetEmpty, @NonNull RecyclerView nearbyMembers,
      @NonNull ProgressBar nearbyProgress) {
    this.rootView = rootView;
    this.meetEmpty = meetEmpty;
    this.nearbyMembers = nearbyMembers;
    this.nearbyProgress = nearbyProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNearbyItemsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNearbyItemsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_nearby_items_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNearbyItemsSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.meetEmpty;
      // Found as a plain View because it is handed to the nested bind rather than stored.
      View meetEmpty = rootView.findViewById(id);
      if (meetEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here. It propagates to the caller before
      // the RecyclerView and ProgressBar are looked up.
      LayoutPeopleNotFoundBinding binding_meetEmpty = LayoutPeopleNotFoundBinding.bind(meetEmpty);

      id = R.id.nearbyMembers;
      RecyclerView nearbyMembers = (RecyclerView) rootView.findViewById(id);
      if (nearbyMembers == null) {
        break missingId;
      }

      id = R.id.nearbyProgress;
      ProgressBar nearbyProgress = (ProgressBar) rootView.findViewById(id);
      if (nearbyProgress == null) {
        break missingId;
      }

      return new ViewNearbyItemsSectionBinding((ConstraintLayout) rootView, binding_meetEmpty,
          nearbyMembers, nearbyProgress);
    }
    // id here is one of this method's three lookups. Failures inside
    // LayoutPeopleNotFoundBinding.bind do not pass through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
