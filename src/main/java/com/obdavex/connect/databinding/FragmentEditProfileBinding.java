/*
 * Binds the fragment_edit_profile layout, whose root is a ScrollView, to typed fields, including
 * two nested section bindings for the basic and location parts. The inflate overloads build the
 * tree and delegate to bind. bind walks the required views in order, binds each included section
 * as soon as its view is found, and throws naming the first absent id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ViewEditProfileBasicSectionBinding basicSection;

  @NonNull
  public final ScrollView editProfileContainer;

  @NonNull
  public final ViewEditProfileLocationSectionBinding locationSection;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final View separator1;

  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull ImageButton backArrowImageView,
      @NonNull ViewEditProfileBasicSectionBinding basicSection,
      @NonNull ScrollView editProfileContainer,
      @NonNull ViewEditProfileLocationSectionBinding locationSection,
      @NonNull ProgressBar progress, @NonNull MaterialButton saveButton,
      @NonNull View separator1) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.backArrowImageView = backArrowImageView;
    this.basicSection = basicSection;
    this.editProfileContainer = editProfileContainer;
    this.locationSection = locationSection;
    this.progress = progress;
    this.saveButton = saveButton;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes layout params; when attachToParent is true the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Section bindings are created as soon as their views are found, so the basic section's bind
    // call runs even when a later view such as separator1 turns out to be missing.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.basicSection;
      View basicSection = rootView.findViewById(id);
      if (basicSection == null) {
        break missingId;
      }
      // The included section's own views are bound by its binding class, starting from the view
      // found under basicSection's id.
      ViewEditProfileBasicSectionBinding binding_basicSection = ViewEditProfileBasicSectionBinding.bind(basicSection);

      // No lookup is done for the container because the root itself is the container;
      // editProfileContainer and getRoot return the same ScrollView, and a root of another type
      // throws ClassCastException here before the remaining views are checked.
      ScrollView editProfileContainer = (ScrollView) rootView;

      id = R.id.locationSection;
      View locationSection = rootView.findViewById(id);
      if (locationSection == null) {
        break missingId;
      }
      // As with basicSection, the found view is handed to the location section's own binding.
      ViewEditProfileLocationSectionBinding binding_locationSection = ViewEditProfileLocationSectionBinding.bind(locationSection);

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((ScrollView) rootView, appCompatTextView2,
          backArrowImageView, binding_basicSection, editProfileContainer, binding_locationSection,
          progress, saveButton, separator1);
    }
    // If separator1 was the lookup that failed, id is R.id.separator1 and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
