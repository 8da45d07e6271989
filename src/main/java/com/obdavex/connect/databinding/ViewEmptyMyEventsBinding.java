/*
 * Binds the empty-state layout for the user's own events to typed fields. inflate builds the view
 * tree from R.layout.view_empty_my_events, adds it to a parent only if asked, and passes it to
 * bind. bind finds the create button, the image and the two text views by id. A binding is created
 * only when all four are found; otherwise bind throws, naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEmptyMyEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createEvent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final AppCompatTextView emptyTitle;

  private ViewEmptyMyEventsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createEvent, @NonNull ImageView emptyImage,
      @NonNull AppCompatTextView emptyMessage, @NonNull AppCompatTextView emptyTitle) {
    this.rootView = rootView;
    this.createEvent = createEvent;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and takes no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyMyEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both emptyImage and emptyTitle
    // were absent, the error would name emptyImage only.
    missingId: {
      id = R.id.createEvent;
      MaterialButton createEvent = rootView.findViewById(R.id.createEvent);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(R.id.emptyImage);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = rootView.findViewById(R.id.emptyMessage);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = rootView.findViewById(R.id.emptyTitle);
      if (emptyTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ViewEmptyMyEventsBinding((LinearLayout) rootView, createEvent, emptyImage,
          emptyMessage, emptyTitle);
    }
    // Only a break reaches this line. getResourceName turns the recorded int id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
