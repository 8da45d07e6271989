/*
 * Gives typed access to the invited users screen: a search field with a clear icon, a recycler for
 * search results, a second recycler inside a swipe-to-refresh layout, and a no-results text.
 * inflate builds the layout and delegates to bind, which checks each id in order. bind returns a
 * binding only when all six are found and otherwise throws naming the first missing one.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentEventInvitedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearInvitedPeopleSearch;

  /**
   * One of two RecyclerViews; they are told apart only by id, this one versus recyclerView, so the
   * wrong field gives the other list.
   */
  @NonNull
  public final RecyclerView invitedMembersSearchRecycler;

  @NonNull
  public final EditText invitedPeopleSearch;

  @NonNull
  public final AppCompatTextView noSearchResultsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentEventInvitedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearInvitedPeopleSearch,
      @NonNull RecyclerView invitedMembersSearchRecycler, @NonNull EditText invitedPeopleSearch,
      @NonNull AppCompatTextView noSearchResultsTextView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.clearInvitedPeopleSearch = clearInvitedPeopleSearch;
    this.invitedMembersSearchRecycler = invitedMembersSearchRecycler;
    this.invitedPeopleSearch = invitedPeopleSearch;
    this.noSearchResultsTextView = noSearchResultsTextView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventInvitedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation; attaching is done by addView when
   * requested, which needs a non-null parent.
   */
  @NonNull
  public static FragmentEventInvitedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_invited_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventInvitedUsersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A break leaves id holding the lookup that failed, so the earliest missing view in this order
    // is the one reported.
    missingId: {
      id = R.id.clearInvitedPeopleSearch;
      ImageView clearInvitedPeopleSearch = rootView.findViewById(id);
      if (clearInvitedPeopleSearch == null) {
        break missingId;
      }

      id = R.id.invitedMembersSearchRecycler;
      RecyclerView invitedMembersSearchRecycler = rootView.findViewById(id);
      if (invitedMembersSearchRecycler == null) {
        break missingId;
      }

      id = R.id.invitedPeopleSearch;
      EditText invitedPeopleSearch = rootView.findViewById(id);
      if (invitedPeopleSearch == null) {
        break missingId;
      }

      id = R.id.noSearchResultsTextView;
      AppCompatTextView noSearchResultsTextView = rootView.findViewById(id);
      if (noSearchResultsTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentEventInvitedUsersBinding((ConstraintLayout) rootView,
          clearInvitedPeopleSearch, invitedMembersSearchRecycler, invitedPeopleSearch,
          noSearchResultsTextView, recyclerView, swipeLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
