/*
 * Holds typed references to the fragment_members_all layout under a SwipeRefreshLayout root: a
 * label, a RecyclerView of new people, a progress bar, and two included sections wrapped in their
 * own binding types. bind finds each required id under the root, passes the two section views to
 * the bind of their own binding types, and builds the holder, or throws a NullPointerException
 * naming the first missing id. The inflate overloads create the tree and then defer to bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentMembersAllBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding built from the holder view, not the raw view, so the section's own views are
   * reached through it.
   */
  @NonNull
  public final ViewMembersAllFriendRequestsBinding friendRequestsHolder;

  @NonNull
  public final TextView newPeopleInLabel;

  @NonNull
  public final RecyclerView newPeopleRecycler;

  @NonNull
  public final ViewMembersAllNearmeBinding peopleNearMeHolder;

  @NonNull
  public final ProgressBar progress;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private so only bind can create an instance, after both nested bindings have been built.
   */
  private FragmentMembersAllBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewMembersAllFriendRequestsBinding friendRequestsHolder,
      @NonNull TextView newPeopleInLabel, @NonNull RecyclerView newPeopleRecycler,
      @NonNull ViewMembersAllNearmeBinding peopleNearMeHolder, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.friendRequestsHolder = friendRequestsHolder;
    this.newPeopleInLabel = newPeopleInLabel;
    this.newPeopleRecycler = newPeopleRecycler;
    this.peopleNearMeHolder = peopleNearMeHolder;
    this.progress = progress;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is done separately, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_members_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.friendRequestsHolder;
      View friendRequestsHolder = rootView.findViewById(id);
      if (friendRequestsHolder == null) {
        break missingId;
      }
      // The holder view is handed to that type's bind, and anything that call throws leaves this
      // method at once, before newPeopleInLabel and later ids are checked.
      ViewMembersAllFriendRequestsBinding viewMembersAllFriendRequestsBinding = ViewMembersAllFriendRequestsBinding.bind(friendRequestsHolder);

      id = R.id.newPeopleInLabel;
      TextView newPeopleInLabel = rootView.findViewById(id);
      if (newPeopleInLabel == null) {
        break missingId;
      }

      id = R.id.newPeopleRecycler;
      RecyclerView newPeopleRecycler = rootView.findViewById(id);
      if (newPeopleRecycler == null) {
        break missingId;
      }

      id = R.id.peopleNearMeHolder;
      View peopleNearMeHolder = rootView.findViewById(id);
      if (peopleNearMeHolder == null) {
        break missingId;
      }
      // Wrapped the same way as the friend requests holder; it runs after the two new-people
      // lookups have succeeded.
      ViewMembersAllNearmeBinding viewMembersAllNearmeBinding = ViewMembersAllNearmeBinding.bind(peopleNearMeHolder);

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is reused without a lookup, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here, after every id check has passed.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMembersAllBinding((SwipeRefreshLayout) rootView,
          viewMembersAllFriendRequestsBinding, newPeopleInLabel, newPeopleRecycler,
          viewMembersAllNearmeBinding, progress, swipeLayout);
    }
    // Only failures of this class's own lookups reach here; failures inside the nested bind calls
    // leave earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
