/*
 * Binds view_members_all_meet_empty, a layout with no required children, so the holder keeps only
 * its ScrollView root. inflate still ends in bind, which casts the root.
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

public final class ViewMembersAllMeetEmptyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ViewMembersAllMeetEmptyBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembersAllMeetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembersAllMeetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.view_members_all_meet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembersAllMeetEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups to dereference rootView. This explicit check is therefore what
    // turns a null argument into a NullPointerException naming rootView, instead of a holder
    // wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ScrollView throws ClassCastException here.
    return new ViewMembersAllMeetEmptyBinding((ScrollView) rootView);
  }
}
