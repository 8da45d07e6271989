/*
 * Wraps view_members_all_friend_requests: a counter text, an Epoxy EpoxyRecyclerView and a
 * Material button under a ConstraintLayout root. inflate creates the tree and optionally attaches
 * it, then defers to bind. bind resolves the three children in declaration order and either
 * returns the holder or throws NullPointerException with the first missing id's resource name.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMembersAllFriendRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView friendRequestsCounter;

  /**
   * Epoxy's RecyclerView subclass. The view under membersRecycler must be this class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView membersRecycler;

  @NonNull
  public final MaterialButton seeAllFriendRequests;

  private ViewMembersAllFriendRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView friendRequestsCounter,
      @NonNull EpoxyRecyclerView membersRecycler,
      @NonNull MaterialButton seeAllFriendRequests) {
    this.rootView = rootView;
    this.friendRequestsCounter = friendRequestsCounter;
    this.membersRecycler = membersRecycler;
    this.seeAllFriendRequests = seeAllFriendRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembersAllFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent-derived layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembersAllFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachToParent alone decides whether addView runs. A
    // true flag with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.view_members_all_friend_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembersAllFriendRequestsBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Order matters for reporting: if friendRequestsCounter and seeAllFriendRequests were both
      // missing, only friendRequestsCounter would be named.
      AppCompatTextView friendRequestsCounter = rootView.findViewById(R.id.friendRequestsCounter);
      if (friendRequestsCounter == null) {
        id = R.id.friendRequestsCounter;
        break missingId;
      }

      EpoxyRecyclerView membersRecycler = rootView.findViewById(R.id.membersRecycler);
      if (membersRecycler == null) {
        id = R.id.membersRecycler;
        break missingId;
      }

      MaterialButton seeAllFriendRequests = rootView.findViewById(R.id.seeAllFriendRequests);
      if (seeAllFriendRequests == null) {
        id = R.id.seeAllFriendRequests;
        break missingId;
      }

      return new ViewMembersAllFriendRequestsBinding((ConstraintLayout) rootView,
          friendRequestsCounter, membersRecycler, seeAllFriendRequests);
    }
    // The message carries the full resource name, for example package:id/membersRecycler, rather
    // than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
