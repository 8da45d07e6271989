/*
 * Holds typed references to the fragment_members layout under a CoordinatorLayout root: an app bar
 * with a toolbar, three filter chips, a search button, a swipe-to-refresh layout, an
 * EpoxyRecyclerView of new members and a no-connection view. Callers either inflate the layout
 * through an inflate overload, which then calls bind, or pass an already inflated view to bind.
 * bind casts the root first, then finds each of the nine required ids below it, and either builds
 * the holder or throws a NullPointerException naming the first id missing. The root is exposed
 * both through getRoot and as coordinator.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentMembersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Chip friendsChip;

  @NonNull
  public final Chip introductionChip;

  @NonNull
  public final AppBarLayout membersAppBarLayout;

  @NonNull
  public final Chip nearbyChip;

  @NonNull
  public final EpoxyRecyclerView newMembersInNetworks;

  /**
   * Found under the id no_connection_view, whose spelling differs from this field's name; renaming
   * the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final NoConnectionView noConnectionView;

  @NonNull
  public final MaterialButton searchPeople;

  /**
   * Unlike in the all-members layout, this SwipeRefreshLayout is a descendant found by id, not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private so only bind builds an instance; three arguments are Chips, so their order must match
   * the call at the end of bind, since a swap would still compile.
   */
  private FragmentMembersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull Chip friendsChip,
      @NonNull Chip introductionChip, @NonNull AppBarLayout membersAppBarLayout,
      @NonNull Chip nearbyChip, @NonNull EpoxyRecyclerView newMembersInNetworks,
      @NonNull NoConnectionView noConnectionView, @NonNull MaterialButton searchPeople,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.friendsChip = friendsChip;
    this.introductionChip = introductionChip;
    this.membersAppBarLayout = membersAppBarLayout;
    this.nearbyChip = nearbyChip;
    this.newMembersInNetworks = newMembersInNetworks;
    this.noConnectionView = noConnectionView;
    this.searchPeople = searchPeople;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root's layout_ attributes produce no LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only guides which LayoutParams the inflater builds; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before id is first assigned, and no break can occur before that assignment,
      // so id is always set when the block is left; a non-CoordinatorLayout root throws
      // ClassCastException here before any lookup.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.friendsChip;
      // The three chips are checked in the order friends, introduction, nearby; if both
      // introductionChip and nearbyChip are missing, the message names introductionChip.
      Chip friendsChip = rootView.findViewById(id);
      if (friendsChip == null) {
        break missingId;
      }

      id = R.id.introductionChip;
      Chip introductionChip = rootView.findViewById(id);
      if (introductionChip == null) {
        break missingId;
      }

      id = R.id.membersAppBarLayout;
      AppBarLayout membersAppBarLayout = rootView.findViewById(id);
      if (membersAppBarLayout == null) {
        break missingId;
      }

      id = R.id.nearbyChip;
      Chip nearbyChip = rootView.findViewById(id);
      if (nearbyChip == null) {
        break missingId;
      }

      id = R.id.newMembersInNetworks;
      EpoxyRecyclerView newMembersInNetworks = rootView.findViewById(id);
      if (newMembersInNetworks == null) {
        break missingId;
      }

      // The R.id name here is no_connection_view, not the field name, so the error message shows
      // that snake-case name.
      id = R.id.no_connection_view;
      NoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.searchPeople;
      MaterialButton searchPeople = rootView.findViewById(id);
      if (searchPeople == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator, so both fields refer
      // to one view.
      return new FragmentMembersBinding((CoordinatorLayout) rootView, coordinator, friendsChip,
          introductionChip, membersAppBarLayout, nearbyChip, newMembersInNetworks, noConnectionView,
          searchPeople, swipeLayout, toolbar);
    }
    // The full resource name of the first missing id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
