/*
 * Binds the views of the fragment_new_event layout into typed public fields, including a nested
 * binding for an included layout. Either inflate overload inflates the layout and calls bind. bind
 * finds each required view by id in a fixed order and, for the include, passes the found view to
 * LayoutNewEventToolbarBinding.bind. When every lookup succeeds, the private constructor stores
 * the results along with the ConstraintLayout root. The first id that finds nothing is turned into
 * a NullPointerException naming it, and because the fields are final, each binding stays tied to
 * one inflated tree.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentNewEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhotoImageView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatEditText conferenceLinkEditText;

  @NonNull
  public final AppCompatEditText descriptionEditText;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatEditText eventEditText;

  @NonNull
  public final ImageView eventImageView;

  /**
   * A Guideline is required like any drawn view, so bind fails if the layout lacks it even though
   * it only positions other views.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView4;

  /**
   * Unlike the other fields this holds a binding, not a view. The views inside it are reached
   * through that binding, which is built from the view with id include5 rather than from this
   * layout's root.
   */
  @NonNull
  public final LayoutNewEventToolbarBinding include5;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView locationEditText;

  @NonNull
  public final ImageView placeholderEventImage;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView startTime;

  /**
   * Declared as a plain TextView while the date and time fields use AppCompatTextView. The cast in
   * bind follows these declared types.
   */
  @NonNull
  public final TextView timeZoneOffset;

  private FragmentNewEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhotoImageView, @NonNull AppCompatTextView address,
      @NonNull AppCompatEditText conferenceLinkEditText,
      @NonNull AppCompatEditText descriptionEditText, @NonNull AppCompatTextView endDate,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatEditText eventEditText,
      @NonNull ImageView eventImageView, @NonNull Guideline guideline2,
      @NonNull ImageView imageView4, @NonNull LayoutNewEventToolbarBinding include5,
      @NonNull View line, @NonNull AppCompatTextView locationEditText,
      @NonNull ImageView placeholderEventImage, @NonNull AppCompatTextView startDate,
      @NonNull AppCompatTextView startTime, @NonNull TextView timeZoneOffset) {
    this.rootView = rootView;
    this.addPhotoImageView = addPhotoImageView;
    this.address = address;
    this.conferenceLinkEditText = conferenceLinkEditText;
    this.descriptionEditText = descriptionEditText;
    this.endDate = endDate;
    this.endTime = endTime;
    this.eventEditText = eventEditText;
    this.eventImageView = eventImageView;
    this.guideline2 = guideline2;
    this.imageView4 = imageView4;
    this.include5 = include5;
    this.line = line;
    this.locationEditText = locationEditText;
    this.placeholderEventImage = placeholderEventImage;
    this.startDate = startDate;
    this.startTime = startTime;
    this.timeZoneOffset = timeZoneOffset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_new_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seventeen ids are checked in order, from addPhotoImageView to timeZoneOffset. id keeps the
    // last one tried, so the message after the block names it.
    missingId: {
      id = R.id.addPhotoImageView;
      ImageView addPhotoImageView = rootView.findViewById(id);
      if (addPhotoImageView == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.conferenceLinkEditText;
      // EditText fields come back through the same unchecked cast, so a widget of a different
      // class under this id raises ClassCastException, not the missing-view error.
      AppCompatEditText conferenceLinkEditText = rootView.findViewById(id);
      if (conferenceLinkEditText == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      AppCompatEditText descriptionEditText = rootView.findViewById(id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.endDate;
      AppCompatTextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.eventEditText;
      AppCompatEditText eventEditText = rootView.findViewById(id);
      if (eventEditText == null) {
        break missingId;
      }

      id = R.id.eventImageView;
      ImageView eventImageView = rootView.findViewById(id);
      if (eventImageView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include5;
      // Found as a plain View because only its presence is checked here. The typed views inside it
      // are handled by the nested binding.
      View include5 = rootView.findViewById(id);
      if (include5 == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before line and the later
      // views are checked. If one of those later views is missing, this nested binding is dropped
      // when the exception is thrown.
      LayoutNewEventToolbarBinding binding_include5 = LayoutNewEventToolbarBinding.bind(include5);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      AppCompatTextView locationEditText = rootView.findViewById(id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.placeholderEventImage;
      ImageView placeholderEventImage = rootView.findViewById(id);
      if (placeholderEventImage == null) {
        break missingId;
      }

      id = R.id.startDate;
      AppCompatTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.timeZoneOffset;
      TextView timeZoneOffset = rootView.findViewById(id);
      if (timeZoneOffset == null) {
        break missingId;
      }

      // The include5 field receives binding_include5, not the raw include view. The root cast
      // assumes a ConstraintLayout.
      return new FragmentNewEventBinding((ConstraintLayout) rootView, addPhotoImageView, address,
          conferenceLinkEditText, descriptionEditText, endDate, endTime, eventEditText,
          eventImageView, guideline2, imageView4, binding_include5, line, locationEditText,
          placeholderEventImage, startDate, startTime, timeZoneOffset);
    }
    // For example, if locationEditText is absent but every earlier view is present, id is
    // R.id.locationEditText here and placeholderEventImage onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
