/*
 * Wraps the feed filter header layout, whose root is itself a text view, so callers get typed
 * access without any lookups. Either inflate overload inflates the layout, adds it to a parent if
 * asked, and hands the root to bind, which builds the wrapper.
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

public final class LayoutFeedFilterHeaderItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView feedFilterHeaderTextView;

  private LayoutFeedFilterHeaderItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView feedFilterHeaderTextView) {
    this.rootView = rootView;
    this.feedFilterHeaderTextView = feedFilterHeaderTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout parameters from it. Attaching
    // is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_filter_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedFilterHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the header text view is the root, so both fields reference one
    // object. A root of another type fails at this cast with a ClassCastException.
    AppCompatTextView feedFilterHeaderTextView = (AppCompatTextView) rootView;

    return new LayoutFeedFilterHeaderItemBinding((AppCompatTextView) rootView,
        feedFilterHeaderTextView);
  }
}
