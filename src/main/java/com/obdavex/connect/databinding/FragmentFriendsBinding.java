/*
 * Keeps typed references to the views of the friends screen layout: the list, the empty state, the
 * friend request prompt, progress and refresh. inflate inflates the layout and hands its root to
 * bind. bind looks up sixteen children in a fixed order and stops at the first one that is absent.
 * It then throws with that ID's resource name instead of returning a partly filled holder. When
 * all lookups succeed, the views go to the private constructor, and the holder exposes them as
 * final fields for its whole life.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

/**
 * Every public field is final and non-null, so a holder that exists always has all of its views.
 */
public final class FragmentFriendsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind, so it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton emptyFriendsDiscoverButton;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of all the views it
   * references. friendRequestGroup works the same way for the request prompt.
   */
  @NonNull
  public final Group emptyFriendsGroup;

  @NonNull
  public final ImageView emptyFriendsImage;

  @NonNull
  public final AppCompatTextView emptyFriendsMessage;

  @NonNull
  public final AppCompatTextView emptyFriendsTitle;

  @NonNull
  public final Group friendRequestGroup;

  @NonNull
  public final AppCompatTextView friendRequestMessage;

  /**
   * Epoxy's RecyclerView subclass, so its contents come from Epoxy models rather than a plain
   * adapter.
   */
  @NonNull
  public final EpoxyRecyclerView friendsRecyclerView;

  /**
   * Typed as TextView rather than AppCompatTextView, so bind accepts any TextView subclass at this
   * ID.
   */
  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final AppCompatTextView newFriendRequestsTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final ImageView reviewFriendRequestsImage;

  /**
   * Typed as plain View, so bind accepts a widget of any class under this ID.
   */
  @NonNull
  public final View separator11;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Parameters arrive in the order bind passes them. Several share a type, such as the four
   * AppCompatTextView fields and the two Group fields. Reordering them here would still compile
   * but would swap which view each field holds.
   */
  private FragmentFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton emptyFriendsDiscoverButton, @NonNull Group emptyFriendsGroup,
      @NonNull ImageView emptyFriendsImage, @NonNull AppCompatTextView emptyFriendsMessage,
      @NonNull AppCompatTextView emptyFriendsTitle, @NonNull Group friendRequestGroup,
      @NonNull AppCompatTextView friendRequestMessage,
      @NonNull EpoxyRecyclerView friendsRecyclerView, @NonNull TextView friendsTitle,
      @NonNull AppCompatTextView newFriendRequestsTitle, @NonNull ProgressBar progress,
      @NonNull MaterialButton reviewButton, @NonNull ImageView reviewFriendRequestsImage,
      @NonNull View separator11, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.back = back;
    this.emptyFriendsDiscoverButton = emptyFriendsDiscoverButton;
    this.emptyFriendsGroup = emptyFriendsGroup;
    this.emptyFriendsImage = emptyFriendsImage;
    this.emptyFriendsMessage = emptyFriendsMessage;
    this.emptyFriendsTitle = emptyFriendsTitle;
    this.friendRequestGroup = friendRequestGroup;
    this.friendRequestMessage = friendRequestMessage;
    this.friendsRecyclerView = friendsRecyclerView;
    this.friendsTitle = friendsTitle;
    this.newFriendRequestsTitle = newFriendRequestsTitle;
    this.progress = progress;
    this.reviewButton = reviewButton;
    this.reviewFriendRequestsImage = reviewFriendRequestsImage;
    this.separator11 = separator11;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null. With it true, parent must be non-null,
    // because addView is called on it after inflation.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookups run in field order. If several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.back;
      // findViewById also matches the root itself. A view of the wrong type at an ID throws
      // ClassCastException on assignment, not through the null check.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyFriendsDiscoverButton;
      MaterialButton emptyFriendsDiscoverButton = rootView.findViewById(id);
      if (emptyFriendsDiscoverButton == null) {
        break missingId;
      }

      id = R.id.emptyFriendsGroup;
      Group emptyFriendsGroup = rootView.findViewById(id);
      if (emptyFriendsGroup == null) {
        break missingId;
      }

      id = R.id.emptyFriendsImage;
      ImageView emptyFriendsImage = rootView.findViewById(id);
      if (emptyFriendsImage == null) {
        break missingId;
      }

      id = R.id.emptyFriendsMessage;
      AppCompatTextView emptyFriendsMessage = rootView.findViewById(id);
      if (emptyFriendsMessage == null) {
        break missingId;
      }

      id = R.id.emptyFriendsTitle;
      AppCompatTextView emptyFriendsTitle = rootView.findViewById(id);
      if (emptyFriendsTitle == null) {
        break missingId;
      }

      id = R.id.friendRequestGroup;
      Group friendRequestGroup = rootView.findViewById(id);
      if (friendRequestGroup == null) {
        break missingId;
      }

      id = R.id.friendRequestMessage;
      AppCompatTextView friendRequestMessage = rootView.findViewById(id);
      if (friendRequestMessage == null) {
        break missingId;
      }

      id = R.id.friendsRecyclerView;
      // Must be an EpoxyRecyclerView or a subclass. A plain RecyclerView at this ID fails the
      // implicit cast.
      EpoxyRecyclerView friendsRecyclerView = rootView.findViewById(id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.friendsTitle;
      TextView friendsTitle = rootView.findViewById(id);
      if (friendsTitle == null) {
        break missingId;
      }

      id = R.id.newFriendRequestsTitle;
      AppCompatTextView newFriendRequestsTitle = rootView.findViewById(id);
      if (newFriendRequestsTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      MaterialButton reviewButton = rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.reviewFriendRequestsImage;
      ImageView reviewFriendRequestsImage = rootView.findViewById(id);
      if (reviewFriendRequestsImage == null) {
        break missingId;
      }

      id = R.id.separator11;
      // Only presence is checked here, since the declared type is View.
      View separator11 = rootView.findViewById(id);
      if (separator11 == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new FragmentFriendsBinding((ConstraintLayout) rootView, back,
          emptyFriendsDiscoverButton, emptyFriendsGroup, emptyFriendsImage, emptyFriendsMessage,
          emptyFriendsTitle, friendRequestGroup, friendRequestMessage, friendsRecyclerView,
          friendsTitle, newFriendRequestsTitle, progress, reviewButton, reviewFriendRequestsImage,
          separator11, swipeLayout);
    }
    // id holds the last ID assigned before the break. For example, if progress is missing, the
    // message names progress even though reviewButton and later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
