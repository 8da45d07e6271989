/*
 * Binds the fragment_search_friends layout, which has a CoordinatorLayout root with a no-results
 * text view, a hint text view and a results RecyclerView. The inflate overloads inflate that
 * layout and hand its root to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first missing id, so a binding exists only when all three were
 * found.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentSearchFriendsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView noSearchResultsTextView;

  @NonNull
  public final AppCompatTextView searchHintTextView;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  private FragmentSearchFriendsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView noSearchResultsTextView,
      @NonNull AppCompatTextView searchHintTextView,
      @NonNull RecyclerView searchResultsRecyclerView) {
    this.rootView = rootView;
    this.noSearchResultsTextView = noSearchResultsTextView;
    this.searchHintTextView = searchHintTextView;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than the
    // parent. Attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_friends, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFriendsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup. If searchResultsRecyclerView alone is missing, the
    // break leaves id at R.id.searchResultsRecyclerView and the exception names that id.
    missingId: {
      id = R.id.noSearchResultsTextView;
      AppCompatTextView noSearchResultsTextView = rootView.findViewById(id);
      if (noSearchResultsTextView == null) {
        break missingId;
      }

      id = R.id.searchHintTextView;
      AppCompatTextView searchHintTextView = rootView.findViewById(id);
      if (searchHintTextView == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerView;
      RecyclerView searchResultsRecyclerView = rootView.findViewById(id);
      if (searchResultsRecyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was given a view that is not a
      // CoordinatorLayout.
      return new FragmentSearchFriendsBinding((CoordinatorLayout) rootView, noSearchResultsTextView,
          searchHintTextView, searchResultsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
