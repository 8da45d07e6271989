/*
 * Binds the view_event_type_section layout, whose root ConstraintLayout is exposed twice: as the
 * private root returned by getRoot and as the public container field. Both inflate overloads
 * inflate the layout and hand the result to bind. bind takes the container from the root, then
 * resolves the two text views, the progress bar, the image and the separator by ID, in that order,
 * and throws on the first one not found. A returned binding therefore has every field set, and the
 * views are not looked up again after construction.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewEventTypeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the cast root rather than from a
   * findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView invitedAmount;

  @NonNull
  public final ProgressBar invitedAmountProgress;

  @NonNull
  public final ImageView invitedImage;

  @NonNull
  public final TextView invitedText;

  @NonNull
  public final View separator;

  private ViewEventTypeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView invitedAmount,
      @NonNull ProgressBar invitedAmountProgress, @NonNull ImageView invitedImage,
      @NonNull TextView invitedText, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.invitedAmount = invitedAmount;
    this.invitedAmountProgress = invitedAmountProgress;
    this.invitedImage = invitedImage;
    this.invitedText = invitedText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventTypeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root carries no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventTypeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false whatever the argument, and the view is
    // added explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_type_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventTypeSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root itself before any lookup, so if the root is not a ConstraintLayout
      // this cast throws ClassCastException before any missing-ID check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.invitedAmount;
      TextView invitedAmount = rootView.findViewById(id);
      if (invitedAmount == null) {
        break missingId;
      }

      id = R.id.invitedAmountProgress;
      ProgressBar invitedAmountProgress = rootView.findViewById(id);
      if (invitedAmountProgress == null) {
        break missingId;
      }

      id = R.id.invitedImage;
      ImageView invitedImage = rootView.findViewById(id);
      if (invitedImage == null) {
        break missingId;
      }

      id = R.id.invitedText;
      TextView invitedText = rootView.findViewById(id);
      if (invitedText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, so any widget type carrying this ID satisfies the check.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new ViewEventTypeSectionBinding((ConstraintLayout) rootView, container, invitedAmount,
          invitedAmountProgress, invitedImage, invitedText, separator);
    }
    // id holds the last ID set before the break; for example, it is invitedImage when the first
    // two lookups succeed and the third returns null, and getResourceName turns it into the
    // qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
