/*
 * Wraps a layout whose only view is the root text view, exposed both through getRoot and through
 * the eventsListHeader field. The inflate overloads build layout_events_list_header and hand the
 * result to bind, which does no child searches.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

/**
 * A view binding for the [layout_events_list_header] layout.
 */
public final class LayoutEventsListHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView eventsListHeader;

  private LayoutEventsListHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView eventsListHeader) {
    this.rootView = rootView;
    this.eventsListHeader = eventsListHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView call below does so when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_events_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventsListHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not an
    // AppCompatTextView fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView eventsListHeader = (AppCompatTextView) rootView;

    // Both fields receive the same object, so getRoot and eventsListHeader always refer to one
    // view.
    return new LayoutEventsListHeaderBinding((AppCompatTextView) rootView, eventsListHeader);
  }
}
