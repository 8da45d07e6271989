/*
 * Binds the view_feed_discover_networks layout under a ConstraintLayout root, exposing two
 * buttons, a RecyclerView, three empty-state texts, a title, two constraint Groups and a plain
 * View. inflate produces the view tree and hands its root to bind, which looks up ten IDs in a
 * fixed order. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that ID. The binding itself only holds references; which group is
 * shown and what the recycler displays are left to the caller.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewFeedDiscoverNetworksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkItOutButton;

  @NonNull
  public final TextView circlesTitle;

  @NonNull
  public final RecyclerView discoverNetworksRecycler;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; the same
   * holds for notEmptyGroup.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Group notEmptyGroup;

  @NonNull
  public final MaterialButton seeAllButton;

  /**
   * Stored as a plain View, so any widget carrying the ID view is accepted.
   */
  @NonNull
  public final View view;

  private ViewFeedDiscoverNetworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkItOutButton, @NonNull TextView circlesTitle,
      @NonNull RecyclerView discoverNetworksRecycler, @NonNull Group emptyGroup,
      @NonNull TextView emptyMessage, @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle,
      @NonNull Group notEmptyGroup, @NonNull MaterialButton seeAllButton, @NonNull View view) {
    this.rootView = rootView;
    this.checkItOutButton = checkItOutButton;
    this.circlesTitle = circlesTitle;
    this.discoverNetworksRecycler = discoverNetworksRecycler;
    this.emptyGroup = emptyGroup;
    this.emptyMessage = emptyMessage;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.notEmptyGroup = notEmptyGroup;
    this.seeAllButton = seeAllButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedDiscoverNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedDiscoverNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added below instead, so a true
    // flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_feed_discover_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedDiscoverNetworksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order of the constructor parameters, so the error always names the
    // earliest missing ID in that sequence.
    missingId: {
      id = R.id.checkItOutButton;
      MaterialButton checkItOutButton = rootView.findViewById(id);
      if (checkItOutButton == null) {
        break missingId;
      }

      id = R.id.circlesTitle;
      TextView circlesTitle = rootView.findViewById(id);
      if (circlesTitle == null) {
        break missingId;
      }

      id = R.id.discoverNetworksRecycler;
      // Only found here, not configured; the caller must set its adapter and layout manager before
      // it shows anything.
      RecyclerView discoverNetworksRecycler = rootView.findViewById(id);
      if (discoverNetworksRecycler == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      // Groups are looked up like any other child, so each Group must carry this ID in the layout
      // or bind fails.
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      TextView emptySubtitle = rootView.findViewById(id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.notEmptyGroup;
      Group notEmptyGroup = rootView.findViewById(id);
      if (notEmptyGroup == null) {
        break missingId;
      }

      id = R.id.seeAllButton;
      MaterialButton seeAllButton = rootView.findViewById(id);
      if (seeAllButton == null) {
        break missingId;
      }

      // The last lookup; if only this ID is absent, the other nine views are resolved and then
      // discarded before the throw.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten views are found.
      return new ViewFeedDiscoverNetworksBinding((ConstraintLayout) rootView, checkItOutButton,
          circlesTitle, discoverNetworksRecycler, emptyGroup, emptyMessage, emptySubtitle,
          emptyTitle, notEmptyGroup, seeAllButton, view);
    }
    // Holds whichever ID was assigned last before the break; for example, if the first six lookups
    // succeed, emptyTitle is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
