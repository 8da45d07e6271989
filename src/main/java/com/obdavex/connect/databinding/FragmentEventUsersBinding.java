/*
 * Collects the views of the fragment_event_users layout, including a nested binding for the
 * section found as privateEventHolder. inflate creates the tree and calls bind. bind finds close,
 * invite, linearLayout, loader and privateEventHolder in that order, wraps the last one with
 * ViewPrivateEventUsersBinding.bind, and throws on the first ID it cannot find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentEventUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton invite;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Holds a binding object rather than a view, so callers reach the included section's children
   * through it.
   */
  @NonNull
  public final ViewPrivateEventUsersBinding privateEventHolder;

  private FragmentEventUsersBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton close,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialButton invite,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar loader,
      @NonNull ViewPrivateEventUsersBinding privateEventHolder) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.invite = invite;
    this.linearLayout = linearLayout;
    this.loader = loader;
    this.privateEventHolder = privateEventHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the CoordinatorLayout from the layout even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_event_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The cast happens after close is found, so a missing close is reported before a wrongly
      // typed root.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.invite;
      MaterialButton invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.privateEventHolder;
      // Looked up as a plain View because only its existence is checked here; its children are
      // resolved by the nested bind call below.
      View privateEventHolder = rootView.findViewById(id);
      if (privateEventHolder == null) {
        break missingId;
      }
      // Runs only when the included view exists. Nothing here catches exceptions, so anything this
      // call throws propagates out of this bind unchanged.
      ViewPrivateEventUsersBinding binding_privateEventHolder = ViewPrivateEventUsersBinding.bind(privateEventHolder);

      return new FragmentEventUsersBinding((CoordinatorLayout) rootView, close, coordinator, invite,
          linearLayout, loader, binding_privateEventHolder);
    }
    // id holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
