/*
 * Binds the fragment_event_accepted_users layout, which holds an EditText, an ImageView, an
 * AppCompatTextView, a SwipeRefreshLayout and two RecyclerViews. inflate builds the view tree.
 * bind resolves all six views by id before constructing the binding, so a caller gets either every
 * field set or an exception naming the first missing view.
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

public final class FragmentEventAcceptedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView acceptedMembersRecycler;

  @NonNull
  public final EditText acceptedPeopleSearch;

  @NonNull
  public final ImageView clearAcceptedPeopleSearch;

  @NonNull
  public final AppCompatTextView noSearchResults;

  @NonNull
  public final RecyclerView searchAcceptedMembersRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentEventAcceptedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView acceptedMembersRecycler, @NonNull EditText acceptedPeopleSearch,
      @NonNull ImageView clearAcceptedPeopleSearch, @NonNull AppCompatTextView noSearchResults,
      @NonNull RecyclerView searchAcceptedMembersRecycler,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.acceptedMembersRecycler = acceptedMembersRecycler;
    this.acceptedPeopleSearch = acceptedPeopleSearch;
    this.clearAcceptedPeopleSearch = clearAcceptedPeopleSearch;
    this.noSearchResults = noSearchResults;
    this.searchAcceptedMembersRecycler = searchAcceptedMembersRecycler;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventAcceptedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a root that is not attached and has no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventAcceptedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false in this call, so parent, if given, only supplies layout params; addView
    // below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_accepted_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventAcceptedUsersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in a fixed order; the block exits by break on the first null, and the return
    // at its end is the only path to the constructor.
    missingId: {
      id = R.id.acceptedMembersRecycler;
      RecyclerView acceptedMembersRecycler = rootView.findViewById(id);
      if (acceptedMembersRecycler == null) {
        break missingId;
      }

      id = R.id.acceptedPeopleSearch;
      EditText acceptedPeopleSearch = rootView.findViewById(id);
      if (acceptedPeopleSearch == null) {
        break missingId;
      }

      id = R.id.clearAcceptedPeopleSearch;
      ImageView clearAcceptedPeopleSearch = rootView.findViewById(id);
      if (clearAcceptedPeopleSearch == null) {
        break missingId;
      }

      id = R.id.noSearchResults;
      AppCompatTextView noSearchResults = rootView.findViewById(id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.searchAcceptedMembersRecycler;
      RecyclerView searchAcceptedMembersRecycler = rootView.findViewById(id);
      if (searchAcceptedMembersRecycler == null) {
        break missingId;
      }

      // The layout id is swipe_layout while the field is swipeLayout, so the two names differ in
      // form.
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and must be one; the SwipeRefreshLayout is a child
      // found by id, not the root.
      return new FragmentEventAcceptedUsersBinding((ConstraintLayout) rootView,
          acceptedMembersRecycler, acceptedPeopleSearch, clearAcceptedPeopleSearch, noSearchResults,
          searchAcceptedMembersRecycler, swipeLayout);
    }
    // For example, if clearAcceptedPeopleSearch is absent but the two views before it exist, id is
    // R.id.clearAcceptedPeopleSearch here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
