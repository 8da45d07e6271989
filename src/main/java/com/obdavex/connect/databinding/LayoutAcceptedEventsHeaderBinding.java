/*
 * Wraps a layout whose root is itself a single text view, exposing it both through getRoot and as
 * acceptedEventsHeader. The inflate overloads create the view from layout_accepted_events_header
 * and pass it to bind, which performs no child lookups.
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

public final class LayoutAcceptedEventsHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView acceptedEventsHeader;

  private LayoutAcceptedEventsHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView acceptedEventsHeader) {
    this.rootView = rootView;
    this.acceptedEventsHeader = acceptedEventsHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptedEventsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcceptedEventsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_accepted_events_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcceptedEventsHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView acceptedEventsHeader = (AppCompatTextView) rootView;

    return new LayoutAcceptedEventsHeaderBinding((AppCompatTextView) rootView,
        acceptedEventsHeader);
  }
}
