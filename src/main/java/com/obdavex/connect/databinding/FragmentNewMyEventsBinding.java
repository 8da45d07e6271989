/*
 * Binds the fragment_new_my_events layout, whose root is a SwipeRefreshLayout holding one required
 * RecyclerView. bind looks up only the recycler by id and reuses the root as swipeLayout, so
 * swipeLayout and getRoot return the same object.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentNewMyEventsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView acceptedEventsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentNewMyEventsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView acceptedEventsRecycler, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.acceptedEventsRecycler = acceptedEventsRecycler;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMyEventsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw below can still name the recycler's id when it is
    // not found.
    int id;
    missingId: {
      id = R.id.acceptedEventsRecycler;
      RecyclerView acceptedEventsRecycler = rootView.findViewById(id);
      if (acceptedEventsRecycler == null) {
        break missingId;
      }

      // Cast, not looked up. A root of another type throws ClassCastException here, after the
      // recycler was already found.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewMyEventsBinding((SwipeRefreshLayout) rootView, acceptedEventsRecycler,
          swipeLayout);
    }
    // Reached only when acceptedEventsRecycler is missing, since that is the only id this method
    // searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
