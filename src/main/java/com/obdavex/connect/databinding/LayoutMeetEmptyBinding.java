/*
 * Wraps the empty meet layout, whose only exposed view is its scroll view root, so binding needs
 * no child lookups. inflate inflates the layout and attaches it if asked, then bind casts the
 * root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutMeetEmptyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private LayoutMeetEmptyBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout parameters. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_meet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetEmptyBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so this check is what keeps a null root out of the
    // binding. A root of another type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMeetEmptyBinding((ScrollView) rootView);
  }
}
