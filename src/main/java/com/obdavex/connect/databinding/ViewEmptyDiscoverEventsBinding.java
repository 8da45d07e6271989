/*
 * Binds the empty state for event discovery: a LinearLayout root with a create-event button, an
 * image, a message text and a title text. Both inflate overloads go through bind, which resolves
 * the four children in order and throws for the first one missing, so a returned holder has every
 * field set.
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

public final class ViewEmptyDiscoverEventsBinding implements ViewBinding {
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

  private ViewEmptyDiscoverEventsBinding(@NonNull LinearLayout rootView,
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
  public static ViewEmptyDiscoverEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyDiscoverEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_discover_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDiscoverEventsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks here with it unchanged. So if
    // createEvent and emptyTitle are both missing, the message names createEvent, the earlier
    // check.
    missingId: {
      id = R.id.createEvent;
      MaterialButton createEvent = rootView.findViewById(id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewEmptyDiscoverEventsBinding((LinearLayout) rootView, createEvent, emptyImage,
          emptyMessage, emptyTitle);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
