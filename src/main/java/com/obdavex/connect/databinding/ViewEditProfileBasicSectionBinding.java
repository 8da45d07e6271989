/*
 * Binds the basic-info section of profile editing: a ConstraintLayout root holding a title, first
 * and last name edit fields, birth date and gender text views, and three separator views. Both
 * inflate paths hand the inflated tree to bind, which finds the eight children by id one after
 * another. The first absent child stops the search, and its resource name goes into a
 * NullPointerException, so no holder is built with a null field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewEditProfileBasicSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  private ViewEditProfileBasicSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basicTitle, @NonNull TextView birthDate, @NonNull EditText firstName,
      @NonNull TextView gender, @NonNull EditText lastName, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4) {
    this.rootView = rootView;
    this.basicTitle = basicTitle;
    this.birthDate = birthDate;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditProfileBasicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProfileBasicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params. addView attaches afterwards when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_profile_basic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProfileBasicSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, with firstName absent, basicTitle and birthDate pass, id becomes R.id.firstName,
    // and the remaining five lookups are skipped.
    missingId: {
      id = R.id.basicTitle;
      TextView basicTitle = rootView.findViewById(id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.birthDate;
      TextView birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = rootView.findViewById(id);
      if (separator4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewEditProfileBasicSectionBinding((ConstraintLayout) rootView, basicTitle,
          birthDate, firstName, gender, lastName, separator2, separator3, separator4);
    }
    // getResourceName converts the stored id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
