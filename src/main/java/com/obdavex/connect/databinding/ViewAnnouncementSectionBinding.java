/*
 * Binds the view_announcement_section layout: a RecyclerView, a title text view and a see-all
 * button under a ConstraintLayout root. Both inflate overloads lead into bind. bind finds each
 * child by ID and returns a holder only when all three exist. Otherwise it throws naming the first
 * view that was not found.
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

public final class ViewAnnouncementSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView announcementsRecycler;

  @NonNull
  public final TextView announcementsTitle;

  @NonNull
  public final MaterialButton seeAll;

  private ViewAnnouncementSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView announcementsRecycler, @NonNull TextView announcementsTitle,
      @NonNull MaterialButton seeAll) {
    this.rootView = rootView;
    this.announcementsRecycler = announcementsRecycler;
    this.announcementsTitle = announcementsTitle;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnouncementSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing the third argument to false keeps the return value as the layout's own root while
    // parent still shapes its layout params; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_announcement_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnouncementSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each null check, so after a break it names the failing view. Lookups run
    // announcementsRecycler, announcementsTitle, then seeAll, and the first one missing ends the
    // search.
    missingId: {
      id = R.id.announcementsRecycler;
      RecyclerView announcementsRecycler = rootView.findViewById(id);
      if (announcementsRecycler == null) {
        break missingId;
      }

      id = R.id.announcementsTitle;
      TextView announcementsTitle = rootView.findViewById(id);
      if (announcementsTitle == null) {
        break missingId;
      }

      id = R.id.seeAll;
      MaterialButton seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since this cast is unchecked and throws
      // ClassCastException otherwise.
      return new ViewAnnouncementSectionBinding((ConstraintLayout) rootView, announcementsRecycler,
          announcementsTitle, seeAll);
    }
    // The message uses the resource name of id, for example the full name of seeAll when only the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
