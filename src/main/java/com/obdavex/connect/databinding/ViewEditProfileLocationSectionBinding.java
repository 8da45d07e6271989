/*
 * Binds the location and languages section of profile editing. Its ConstraintLayout root holds
 * title texts, a city edit field, a country text, a language chip group with an add button, a
 * show-my-age checkbox and two plain views. inflate builds the tree, and bind resolves the nine
 * children by id in a fixed order, returning a holder whose final fields all point into that tree.
 * A missing child ends the search at once and is reported by resource name in a
 * NullPointerException.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obdavex.connect.R;

public final class ViewEditProfileLocationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addLanguages;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final ChipGroup languagesChipGroup;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final View separator6;

  @NonNull
  public final CheckBox showMyAge;

  @NonNull
  public final View view6;

  private ViewEditProfileLocationSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addLanguages, @NonNull EditText city, @NonNull TextView country,
      @NonNull TextView languageTitle, @NonNull ChipGroup languagesChipGroup,
      @NonNull TextView locationTitle, @NonNull View separator6, @NonNull CheckBox showMyAge,
      @NonNull View view6) {
    this.rootView = rootView;
    this.addLanguages = addLanguages;
    this.city = city;
    this.country = country;
    this.languageTitle = languageTitle;
    this.languagesChipGroup = languagesChipGroup;
    this.locationTitle = locationTitle;
    this.separator6 = separator6;
    this.showMyAge = showMyAge;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditProfileLocationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProfileLocationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params. addView attaches
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_profile_location_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProfileLocationSectionBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes the next child's id, and a null result breaks out with that id
    // kept. For example, if only showMyAge is absent, seven lookups succeed, id is R.id.showMyAge
    // at the break, and view6 is never searched.
    missingId: {
      id = R.id.addLanguages;
      MaterialButton addLanguages = rootView.findViewById(id);
      if (addLanguages == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      TextView languageTitle = rootView.findViewById(id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.languagesChipGroup;
      ChipGroup languagesChipGroup = rootView.findViewById(id);
      if (languagesChipGroup == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = rootView.findViewById(id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.showMyAge;
      CheckBox showMyAge = rootView.findViewById(id);
      if (showMyAge == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ViewEditProfileLocationSectionBinding((ConstraintLayout) rootView, addLanguages,
          city, country, languageTitle, languagesChipGroup, locationTitle, separator6, showMyAge,
          view6);
    }
    // The numeric id is turned into its resource name, so the message says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
