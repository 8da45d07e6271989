/*
 * Binds the fragment_search_members layout: a LinearLayout root with a no-results text view, a
 * hint text view and a results RecyclerView. The inflate overloads inflate the layout and hand its
 * root to bind. bind finds the three children by id in order and throws a NullPointerException
 * naming the first missing id, so all fields of a returned binding are non-null.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentSearchMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noSearchResultsTextView;

  @NonNull
  public final AppCompatTextView searchHintTextView;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  private FragmentSearchMembersBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout root, not parent. A non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_members, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMembersBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The first null lookup exits with id still holding that view's id. For example, a missing
    // noSearchResultsTextView stops the search at once, and the later two ids are not checked.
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

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentSearchMembersBinding((LinearLayout) rootView, noSearchResultsTextView,
          searchHintTextView, searchResultsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
