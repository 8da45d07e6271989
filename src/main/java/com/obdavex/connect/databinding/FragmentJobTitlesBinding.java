/*
 * Holds typed references to the views of the fragment_job_titles layout: a back button, a
 * clear-search image, a search field, a RecyclerView of results and a separator under a
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload, which then
 * calls bind, or hand an already inflated view straight to bind. bind looks up every required id
 * under the root and either builds the holder or throws a NullPointerException naming the first
 * missing id, so a built instance holds no null view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentJobTitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView clearJobTitlesSearch;

  @NonNull
  public final RecyclerView jobTitlesRecycler;

  @NonNull
  public final AppCompatEditText searchJobTitles;

  @NonNull
  public final View separator;

  /**
   * Private, so bind is the only way to build one; it stores references that bind has already
   * checked.
   */
  private FragmentJobTitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView clearJobTitlesSearch,
      @NonNull RecyclerView jobTitlesRecycler, @NonNull AppCompatEditText searchJobTitles,
      @NonNull View separator) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.clearJobTitlesSearch = clearJobTitlesSearch;
    this.jobTitlesRecycler = jobTitlesRecycler;
    this.searchJobTitles = searchJobTitles;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // whoever later adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams of the parent's type
    // while leaving the attaching to the next step; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_job_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobTitlesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in a fixed order: if, for example, both clearJobTitlesSearch and separator
    // are absent, the message names clearJobTitlesSearch.
    missingId: {
      id = R.id.backArrowImageView;
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // satisfies the check; if an id appears twice, only the first one found is bound.
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.clearJobTitlesSearch;
      ImageView clearJobTitlesSearch = rootView.findViewById(id);
      if (clearJobTitlesSearch == null) {
        break missingId;
      }

      id = R.id.jobTitlesRecycler;
      RecyclerView jobTitlesRecycler = rootView.findViewById(id);
      if (jobTitlesRecycler == null) {
        break missingId;
      }

      id = R.id.searchJobTitles;
      AppCompatEditText searchJobTitles = rootView.findViewById(id);
      if (searchJobTitles == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new FragmentJobTitlesBinding((ConstraintLayout) rootView, backArrowImageView,
          clearJobTitlesSearch, jobTitlesRecycler, searchJobTitles, separator);
    }
    // getResourceName gives the full package:type/entry name, so the message tells which id to
    // restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
