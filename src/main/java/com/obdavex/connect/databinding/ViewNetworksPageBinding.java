/*
 * Binds the view_networks_page layout, exposing a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout found under a ConstraintLayout root. inflate builds the tree, attaches it to
 * the parent only on request, and defers to bind. bind checks the three ids in order and throws a
 * NullPointerException with the first missing id's resource name, so a returned binding always has
 * all three views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewNetworksPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and filled once by the constructor, so it keeps pointing at the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView networksRecycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ViewNetworksPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView networksRecycler, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.networksRecycler = networksRecycler;
    this.progress = progress;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworksPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworksPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns this layout's root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.view_networks_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworksPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // inside the layout.
      id = R.id.networksRecycler;
      RecyclerView networksRecycler = rootView.findViewById(id);
      if (networksRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element changes type.
      return new ViewNetworksPageBinding((ConstraintLayout) rootView, networksRecycler, progress,
          swipeLayout);
    }
    // id holds the value set just before the failing lookup, which is the id the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
