/*
 * Keeps typed references to the views of the friend requests layout, so callers need no lookups of
 * their own. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child by resource ID and builds the holder only when every view is present. Otherwise
 * it throws, naming the first ID it could not find. The root view also serves as the coordinator
 * field, so both refer to one object.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentFriendRequestsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as coordinator, because bind casts the root for
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView friendRequestsRecyclerView;

  @NonNull
  public final AppCompatTextView friendRequestsTitle;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentFriendRequestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView friendRequestsRecyclerView,
      @NonNull AppCompatTextView friendRequestsTitle, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.friendRequestsRecyclerView = friendRequestsRecyclerView;
    this.friendRequestsTitle = friendRequestsTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with false and added by hand, which still lets a non-null parent supply
    // the root's layout params. With attachToParent true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_friend_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRequestsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      // findViewById searches the root and its descendants. If a view of another type sits at this
      // ID, the assignment throws ClassCastException instead of taking the null branch.
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be missing. The cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.friendRequestsRecyclerView;
      RecyclerView friendRequestsRecyclerView = rootView.findViewById(id);
      if (friendRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.friendRequestsTitle;
      AppCompatTextView friendRequestsTitle = rootView.findViewById(id);
      if (friendRequestsTitle == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentFriendRequestsBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, friendRequestsRecyclerView, friendRequestsTitle, swipeLayout);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, if
    // backArrowImageView exists but friendsRecyclerView does not, the message names
    // friendsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
