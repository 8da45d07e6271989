/*
 * Wraps the date header layout, a FrameLayout root holding one AppCompatTextView for the date.
 * Inflation defers to bind, which checks that messageDate exists and throws a NullPointerException
 * naming the id when it does not.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewDateHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dateHeaderItemLayout;

  @NonNull
  public final AppCompatTextView messageDate;

  private ViewDateHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dateHeaderItemLayout, @NonNull AppCompatTextView messageDate) {
    this.rootView = rootView;
    this.dateHeaderItemLayout = dateHeaderItemLayout;
    this.messageDate = messageDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the layout params follow the parent.
    // addView then attaches only on request, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.view_date_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateHeaderItemBinding bind(@NonNull View rootView) {
    // The root itself serves as dateHeaderItemLayout, so a root that is not a FrameLayout throws
    // ClassCastException before the child lookup.
    FrameLayout dateHeaderItemLayout = (FrameLayout) rootView;

    int id = R.id.messageDate;
    AppCompatTextView messageDate = rootView.findViewById(id);
    if (messageDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewDateHeaderItemBinding((FrameLayout) rootView, dateHeaderItemLayout,
        messageDate);
  }
}
