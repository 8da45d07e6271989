/*
 * Binds the view_profile_jobs_section layout. inflate creates the view tree and passes its root to
 * bind, which finds four required views by id and stores them, with the root, in an immutable
 * binding. The first id that is not found ends binding with a NullPointerException that names it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewProfileJobsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addJobTitles;

  @NonNull
  public final RecyclerView jobTitlesRecycler;

  @NonNull
  public final TextView jobsTitle;

  @NonNull
  public final View separator10;

  /**
   * Private and reached only from bind, once all four views have been found.
   */
  private ViewProfileJobsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addJobTitles, @NonNull RecyclerView jobTitlesRecycler,
      @NonNull TextView jobsTitle, @NonNull View separator10) {
    this.rootView = rootView;
    this.addJobTitles = addJobTitles;
    this.jobTitlesRecycler = jobTitlesRecycler;
    this.jobsTitle = jobsTitle;
    this.separator10 = separator10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileJobsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileJobsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards, so bind always gets the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_jobs_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileJobsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it pointing at the missing view. Lookups
    // run in declaration order, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.addJobTitles;
      MaterialButton addJobTitles = rootView.findViewById(id);
      if (addJobTitles == null) {
        break missingId;
      }

      id = R.id.jobTitlesRecycler;
      RecyclerView jobTitlesRecycler = rootView.findViewById(id);
      if (jobTitlesRecycler == null) {
        break missingId;
      }

      id = R.id.jobsTitle;
      TextView jobsTitle = rootView.findViewById(id);
      if (jobsTitle == null) {
        break missingId;
      }

      id = R.id.separator10;
      View separator10 = rootView.findViewById(id);
      if (separator10 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileJobsSectionBinding((ConstraintLayout) rootView, addJobTitles,
          jobTitlesRecycler, jobsTitle, separator10);
    }
    // getResourceName converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
