/*
 * Binds the fragment_search_places layout: a CoordinatorLayout root with an image view, an
 * included layout, a no-results text view, a hint text view and a results RecyclerView. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child in order.
 * For include2 it finds the included root and wraps it in a LayoutSearchViewPlaceBinding. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentSearchPlacesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LayoutSearchViewPlaceBinding include2;

  @NonNull
  public final AppCompatTextView noSearchResultsTextView;

  @NonNull
  public final AppCompatTextView searchHintTextView;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  private FragmentSearchPlacesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView3, @NonNull LayoutSearchViewPlaceBinding include2,
      @NonNull AppCompatTextView noSearchResultsTextView,
      @NonNull AppCompatTextView searchHintTextView,
      @NonNull RecyclerView searchResultsRecyclerView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.include2 = include2;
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
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root that bind expects. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_places, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlacesBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id set to the id just searched. For example, if imageView3 is
    // found but include2 is not, the message names R.id.include2.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Only the include's root is checked here. Any exception thrown by the nested bind
      // propagates at once, and the remaining three ids are not looked up.
      LayoutSearchViewPlaceBinding binding_include2 = LayoutSearchViewPlaceBinding.bind(include2);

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

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentSearchPlacesBinding((CoordinatorLayout) rootView, imageView3,
          binding_include2, noSearchResultsTextView, searchHintTextView, searchResultsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
