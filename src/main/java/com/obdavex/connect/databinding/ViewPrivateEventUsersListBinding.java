/*
 * Binds the view_private_event_users_list layout, whose root is itself a RecyclerView, so the
 * binding exposes that one view twice: through getRoot and as recyclerView. No child lookups are
 * made, so bind fails only on a null root or on a root that is not a RecyclerView.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

/**
 * A view containing a RecyclerView of users for an event.
 */
public final class ViewPrivateEventUsersListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPrivateEventUsersListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivateEventUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivateEventUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_private_event_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivateEventUsersListBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the ID lookups other bindings make, giving a
    // NullPointerException named rootView instead of a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView end up as the same object; a root of another class throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewPrivateEventUsersListBinding((RecyclerView) rootView, recyclerView);
  }
}
