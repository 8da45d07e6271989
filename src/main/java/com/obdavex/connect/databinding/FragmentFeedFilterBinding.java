/*
 * Holds the back button, filter list and save button of the fragment_feed_filter layout, with the
 * root CoordinatorLayout also available as coordinator. inflate builds the tree and hands it to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentFeedFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * Not a child: bind assigns the root here, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final MaterialButton saveFilterButton;

  private FragmentFeedFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView filtersRecyclerView, @NonNull MaterialButton saveFilterButton) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.filtersRecyclerView = filtersRecyclerView;
    this.saveFilterButton = saveFilterButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_feed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups, so a wrong root type is detected only
      // if backArrowImageView exists.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = rootView.findViewById(id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means all three children were found.
      id = R.id.saveFilterButton;
      MaterialButton saveFilterButton = rootView.findViewById(id);
      if (saveFilterButton == null) {
        break missingId;
      }

      return new FragmentFeedFilterBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, filtersRecyclerView, saveFilterButton);
    }
    // id still holds whichever ID was set just before the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
