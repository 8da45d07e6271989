/*
 * Gives typed access to the my-events summary layout. This covers the hosting and past counters
 * with their images, labels and progress bars; the accepted-events title, divider, empty state and
 * progress; two Groups; and a calendar sync button. bind performs sixteen lookups against a
 * ConstraintLayout root in a fixed order and builds the instance only when all of them succeed.
 * The two inflate overloads create the view tree and then defer to bind. Each field is public,
 * final and non-null once construction finishes, so callers can use the fields without null
 * checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMyEventsHostingAndPastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View acceptedEventsDivider;

  /**
   * A Group is a ConstraintLayout helper. Setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group acceptedEventsEmptyGroup;

  @NonNull
  public final ImageView acceptedEventsEmptyImage;

  @NonNull
  public final TextView acceptedEventsEmptyText;

  @NonNull
  public final ProgressBar acceptedEventsProgress;

  @NonNull
  public final TextView acceptedEventsTitle;

  @NonNull
  public final ProgressBar hostedAmountProgress;

  @NonNull
  public final TextView hostingAmount;

  @NonNull
  public final ImageView hostingImage;

  @NonNull
  public final TextView hostingText;

  @NonNull
  public final TextView pastAmount;

  @NonNull
  public final ProgressBar pastAmountProgress;

  @NonNull
  public final ImageView pastImage;

  @NonNull
  public final TextView pastText;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final MaterialButton syncCalendarButton;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * same tree.
   */
  private ViewMyEventsHostingAndPastBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acceptedEventsDivider, @NonNull Group acceptedEventsEmptyGroup,
      @NonNull ImageView acceptedEventsEmptyImage, @NonNull TextView acceptedEventsEmptyText,
      @NonNull ProgressBar acceptedEventsProgress, @NonNull TextView acceptedEventsTitle,
      @NonNull ProgressBar hostedAmountProgress, @NonNull TextView hostingAmount,
      @NonNull ImageView hostingImage, @NonNull TextView hostingText, @NonNull TextView pastAmount,
      @NonNull ProgressBar pastAmountProgress, @NonNull ImageView pastImage,
      @NonNull TextView pastText, @NonNull Group progressGroup,
      @NonNull MaterialButton syncCalendarButton) {
    this.rootView = rootView;
    this.acceptedEventsDivider = acceptedEventsDivider;
    this.acceptedEventsEmptyGroup = acceptedEventsEmptyGroup;
    this.acceptedEventsEmptyImage = acceptedEventsEmptyImage;
    this.acceptedEventsEmptyText = acceptedEventsEmptyText;
    this.acceptedEventsProgress = acceptedEventsProgress;
    this.acceptedEventsTitle = acceptedEventsTitle;
    this.hostedAmountProgress = hostedAmountProgress;
    this.hostingAmount = hostingAmount;
    this.hostingImage = hostingImage;
    this.hostingText = hostingText;
    this.pastAmount = pastAmount;
    this.pastAmountProgress = pastAmountProgress;
    this.pastImage = pastImage;
    this.pastText = pastText;
    this.progressGroup = progressGroup;
    this.syncCalendarButton = syncCalendarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyEventsHostingAndPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyEventsHostingAndPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point. The view joins parent through addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_my_events_hosting_and_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyEventsHostingAndPastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups follow the field order, and the first null one exits here with id set for the
    // message. For example, a layout lacking both hostingImage and pastText reports hostingImage,
    // since it is checked first.
    missingId: {
      id = R.id.acceptedEventsDivider;
      // No cast is needed because the field is a plain View, so this check tests only presence,
      // not type.
      View acceptedEventsDivider = rootView.findViewById(id);
      if (acceptedEventsDivider == null) {
        break missingId;
      }

      id = R.id.acceptedEventsEmptyGroup;
      // The other lookups cast the found view. A view present under the id but of another class
      // throws ClassCastException instead of the missing-view error.
      Group acceptedEventsEmptyGroup = (Group) rootView.findViewById(id);
      if (acceptedEventsEmptyGroup == null) {
        break missingId;
      }

      id = R.id.acceptedEventsEmptyImage;
      ImageView acceptedEventsEmptyImage = (ImageView) rootView.findViewById(id);
      if (acceptedEventsEmptyImage == null) {
        break missingId;
      }

      id = R.id.acceptedEventsEmptyText;
      TextView acceptedEventsEmptyText = (TextView) rootView.findViewById(id);
      if (acceptedEventsEmptyText == null) {
        break missingId;
      }

      id = R.id.acceptedEventsProgress;
      ProgressBar acceptedEventsProgress = (ProgressBar) rootView.findViewById(id);
      if (acceptedEventsProgress == null) {
        break missingId;
      }

      id = R.id.acceptedEventsTitle;
      TextView acceptedEventsTitle = (TextView) rootView.findViewById(id);
      if (acceptedEventsTitle == null) {
        break missingId;
      }

      id = R.id.hostedAmountProgress;
      ProgressBar hostedAmountProgress = (ProgressBar) rootView.findViewById(id);
      if (hostedAmountProgress == null) {
        break missingId;
      }

      id = R.id.hostingAmount;
      TextView hostingAmount = (TextView) rootView.findViewById(id);
      if (hostingAmount == null) {
        break missingId;
      }

      id = R.id.hostingImage;
      ImageView hostingImage = (ImageView) rootView.findViewById(id);
      if (hostingImage == null) {
        break missingId;
      }

      id = R.id.hostingText;
      TextView hostingText = (TextView) rootView.findViewById(id);
      if (hostingText == null) {
        break missingId;
      }

      id = R.id.pastAmount;
      TextView pastAmount = (TextView) rootView.findViewById(id);
      if (pastAmount == null) {
        break missingId;
      }

      id = R.id.pastAmountProgress;
      ProgressBar pastAmountProgress = (ProgressBar) rootView.findViewById(id);
      if (pastAmountProgress == null) {
        break missingId;
      }

      id = R.id.pastImage;
      ImageView pastImage = (ImageView) rootView.findViewById(id);
      if (pastImage == null) {
        break missingId;
      }

      id = R.id.pastText;
      TextView pastText = (TextView) rootView.findViewById(id);
      if (pastText == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = (Group) rootView.findViewById(id);
      if (progressGroup == null) {
        break missingId;
      }

      // The id and the field are spelled differently here, so the layout must use
      // sync_calendar_button, not syncCalendarButton.
      id = R.id.sync_calendar_button;
      MaterialButton syncCalendarButton = (MaterialButton) rootView.findViewById(id);
      if (syncCalendarButton == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found. The root cast also requires the layout's
      // top view to be a ConstraintLayout.
      return new ViewMyEventsHostingAndPastBinding((ConstraintLayout) rootView,
          acceptedEventsDivider, acceptedEventsEmptyGroup, acceptedEventsEmptyImage,
          acceptedEventsEmptyText, acceptedEventsProgress, acceptedEventsTitle,
          hostedAmountProgress, hostingAmount, hostingImage, hostingText, pastAmount,
          pastAmountProgress, pastImage, pastText, progressGroup, syncCalendarButton);
    }
    // Reached only through break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
