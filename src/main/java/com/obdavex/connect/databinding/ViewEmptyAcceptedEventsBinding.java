/*
 * Binds the empty state shown for accepted events: a LinearLayout root with an image and a title
 * text. bind checks both children, image first, and throws a NullPointerException naming the first
 * missing id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewEmptyAcceptedEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyTitle;

  private ViewEmptyAcceptedEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull AppCompatTextView emptyTitle) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAcceptedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAcceptedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. addView attaches the view when attachToParent is
    // true, so a null parent then throws.
    View root = inflater.inflate(R.layout.view_empty_accepted_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAcceptedEventsBinding bind(@NonNull View rootView) {
    int id;
    // When emptyImage is missing, id still equals R.id.emptyImage at the break and emptyTitle is
    // not searched. When only emptyTitle is missing, id has moved on to R.id.emptyTitle.
    missingId: {
      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new ViewEmptyAcceptedEventsBinding((LinearLayout) rootView, emptyImage, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
