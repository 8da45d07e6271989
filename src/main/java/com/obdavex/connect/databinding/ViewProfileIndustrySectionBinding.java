/*
 * Binds the view_profile_industry_section layout, a ConstraintLayout root, to five typed children:
 * a MaterialButton, a Barrier, a ChipGroup, a TextView and a plain View. Callers reach it through
 * either inflate overload or by passing an existing root to bind. bind looks the children up by ID
 * in field order, throws on the first one absent, and only then builds the binding through the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obdavex.connect.R;

public final class ViewProfileIndustrySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addIndustries;

  /**
   * ConstraintLayout Barrier helper; it shifts constraints to follow the views it references and
   * draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Material ChipGroup; the chips inside it are not bound here, so callers reach them through this
   * group.
   */
  @NonNull
  public final ChipGroup industriesChipGroup;

  @NonNull
  public final TextView industryTitle;

  @NonNull
  public final View separator;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ViewProfileIndustrySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addIndustries, @NonNull Barrier barrier,
      @NonNull ChipGroup industriesChipGroup, @NonNull TextView industryTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.addIndustries = addIndustries;
    this.barrier = barrier;
    this.industriesChipGroup = industriesChipGroup;
    this.industryTitle = industryTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileIndustrySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileIndustrySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a given parent only supplies LayoutParams; the explicit attach below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_industry_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileIndustrySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break carries the first absent ID out of the block;
    // with addIndustries and barrier found but industriesChipGroup absent, id is
    // R.id.industriesChipGroup.
    missingId: {
      id = R.id.addIndustries;
      MaterialButton addIndustries = rootView.findViewById(id);
      if (addIndustries == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.industriesChipGroup;
      ChipGroup industriesChipGroup = rootView.findViewById(id);
      if (industriesChipGroup == null) {
        break missingId;
      }

      id = R.id.industryTitle;
      TextView industryTitle = rootView.findViewById(id);
      if (industryTitle == null) {
        break missingId;
      }

      // separator is typed as plain View, so any view class with this ID passes the lookup.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed; a root of
      // another class throws ClassCastException here.
      return new ViewProfileIndustrySectionBinding((ConstraintLayout) rootView, addIndustries,
          barrier, industriesChipGroup, industryTitle, separator);
    }
    // getResourceName gives the ID's package:type/entry name for the message; an ID without a name
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
