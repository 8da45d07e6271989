/*
 * Gives typed references to the back button, title, list and swipe-to-refresh container of the
 * fragment_events_list layout. bind looks up the four children in order, uses the root itself as
 * coordinator, and either builds the binding or throws a NullPointerException with the first
 * missing ID's resource name. inflate creates the tree and delegates to bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentEventsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * Identical to the view getRoot returns; it is not a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView eventsListRecyclerView;

  @NonNull
  public final AppCompatTextView eventsListTitle;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Reachable only from bind, which guarantees that none of the arguments is null.
   */
  private FragmentEventsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView eventsListRecyclerView, @NonNull AppCompatTextView eventsListTitle,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.eventsListRecyclerView = eventsListRecyclerView;
    this.eventsListTitle = eventsListTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the result is
    // detached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
    // parent must be non-null here; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // Placed after the backArrowImageView check, so a missing back arrow is reported before a
      // root of the wrong type is detected.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.eventsListRecyclerView;
      RecyclerView eventsListRecyclerView = rootView.findViewById(id);
      if (eventsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventsListTitle;
      AppCompatTextView eventsListTitle = rootView.findViewById(id);
      if (eventsListTitle == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // All four lookups succeeded to reach this point.
      return new FragmentEventsListBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, eventsListRecyclerView, eventsListTitle, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
