/*
 * Binds the category heading layout, a ConstraintLayout with a title text and a see-all button, to
 * typed fields. inflate builds it from R.layout.view_event_category_title and defers to bind. bind
 * finds both views by id or throws, naming the first one missing.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEventCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final MaterialButton seeAllButton;

  private ViewEventCategoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull MaterialButton seeAllButton) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and gets default layout params once
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_event_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCategoryTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // categoryTitle is checked before seeAllButton, so with both absent the message names
    // categoryTitle.
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = rootView.findViewById(R.id.categoryTitle);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.seeAllButton;
      MaterialButton seeAllButton = rootView.findViewById(R.id.seeAllButton);
      if (seeAllButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast, after both lookups have
      // succeeded.
      return new ViewEventCategoryTitleBinding((ConstraintLayout) rootView, categoryTitle,
          seeAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
