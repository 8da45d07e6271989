/*
 * Binds the discover-events layout, whose root is a SwipeRefreshLayout wrapping an
 * EpoxyRecyclerView. inflate builds the tree from R.layout.fragment_discover_events and passes it
 * to bind, which needs only one lookup; the refresh container is the root itself.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obdavex.connect.R;

public final class FragmentDiscoverEventsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView discoverEventsRecycler;

  /**
   * The same object as rootView, exposed under its own name; no child ID backs it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentDiscoverEventsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView discoverEventsRecycler, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.discoverEventsRecycler = discoverEventsRecycler;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover_events, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discoverEventsRecycler;
      EpoxyRecyclerView discoverEventsRecycler = rootView.findViewById(id);
      if (discoverEventsRecycler == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDiscoverEventsBinding((SwipeRefreshLayout) rootView,
          discoverEventsRecycler, swipeLayout);
    }
    // Only one ID is ever assigned, so a failure here always names discoverEventsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
