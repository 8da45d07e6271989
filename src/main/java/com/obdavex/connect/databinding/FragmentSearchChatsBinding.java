/*
 * Binds the fragment_search_chats layout: a CoordinatorLayout root holding a no-results text view,
 * a hint text view and a results RecyclerView. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first missing id, so every field of a returned binding is non-null.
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

public final class FragmentSearchChatsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView noSearchResultsTextView;

  @NonNull
  public final AppCompatTextView searchHintTextView;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  private FragmentSearchChatsBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentSearchChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_chats, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // When all three views are present, the block returns from inside. If, say, searchHintTextView
    // is absent, the break leaves id set to R.id.searchHintTextView for the message.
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

      // Throws ClassCastException unless rootView is a CoordinatorLayout.
      return new FragmentSearchChatsBinding((CoordinatorLayout) rootView, noSearchResultsTextView,
          searchHintTextView, searchResultsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
