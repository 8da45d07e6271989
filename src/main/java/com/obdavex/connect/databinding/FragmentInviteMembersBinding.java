/*
 * Keeps typed references to the invite members layout: a search field with a clear icon, result
 * and selected-user lists, a loading indicator, status texts and a nested friend-suggestions
 * binding. inflate inflates the layout and passes the root to bind. bind finds each child by ID in
 * a fixed order and throws, naming the first ID it cannot find. The root view fills both rootView
 * and constraintLayout2. The suggestions holder is not kept as a raw view; it is wrapped in its
 * own binding before the holder is built.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentInviteMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A nested binding, so callers reach the suggestion views through this object instead of calling
   * findViewById on the holder.
   */
  @NonNull
  public final ViewFriendsSuggestionBinding friendsSuggestionsHolder;

  @NonNull
  public final RecyclerView inviteResultsRecyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatTextView noSearchResultsTextView;

  @NonNull
  public final EditText peopleSearch;

  @NonNull
  public final AppCompatTextView searchEmptyTextView;

  @NonNull
  public final AppCompatTextView searchResultTitle;

  @NonNull
  public final RecyclerView selectedUsersRecycler;

  /**
   * Takes the nested binding, not the raw holder View, as its fourth argument.
   */
  private FragmentInviteMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearch, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ViewFriendsSuggestionBinding friendsSuggestionsHolder,
      @NonNull RecyclerView inviteResultsRecyclerView, @NonNull ProgressBar loadingIndicator,
      @NonNull AppCompatTextView noSearchResultsTextView, @NonNull EditText peopleSearch,
      @NonNull AppCompatTextView searchEmptyTextView, @NonNull AppCompatTextView searchResultTitle,
      @NonNull RecyclerView selectedUsersRecycler) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.constraintLayout2 = constraintLayout2;
    this.friendsSuggestionsHolder = friendsSuggestionsHolder;
    this.inviteResultsRecyclerView = inviteResultsRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.noSearchResultsTextView = noSearchResultsTextView;
    this.peopleSearch = peopleSearch;
    this.searchEmptyTextView = searchEmptyTextView;
    this.searchResultTitle = searchResultTitle;
    this.selectedUsersRecycler = selectedUsersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the same one stored in constraintLayout2.
    return rootView;
  }

  @NonNull
  public static FragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_invite_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing view in this sequence is the one
      // reported.
      id = R.id.clearSearch;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. This happens
      // after clearSearch is found but before any other lookup.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.friendsSuggestionsHolder;
      // Found as a plain View, so any view type passes here. Only its presence is checked before
      // it is wrapped.
      View friendsSuggestionsHolder = rootView.findViewById(id);
      if (friendsSuggestionsHolder == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by the nested bind therefore
      // surfaces before later missing IDs are reported.
      ViewFriendsSuggestionBinding binding_friendsSuggestionsHolder = ViewFriendsSuggestionBinding.bind(friendsSuggestionsHolder);

      id = R.id.inviteResultsRecyclerView;
      RecyclerView inviteResultsRecyclerView = rootView.findViewById(id);
      if (inviteResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.noSearchResultsTextView;
      AppCompatTextView noSearchResultsTextView = rootView.findViewById(id);
      if (noSearchResultsTextView == null) {
        break missingId;
      }

      id = R.id.peopleSearch;
      EditText peopleSearch = rootView.findViewById(id);
      if (peopleSearch == null) {
        break missingId;
      }

      id = R.id.searchEmptyTextView;
      AppCompatTextView searchEmptyTextView = rootView.findViewById(id);
      if (searchEmptyTextView == null) {
        break missingId;
      }

      id = R.id.searchResultTitle;
      AppCompatTextView searchResultTitle = rootView.findViewById(id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.selectedUsersRecycler;
      RecyclerView selectedUsersRecycler = rootView.findViewById(id);
      if (selectedUsersRecycler == null) {
        break missingId;
      }

      return new FragmentInviteMembersBinding((ConstraintLayout) rootView, clearSearch,
          constraintLayout2, binding_friendsSuggestionsHolder, inviteResultsRecyclerView,
          loadingIndicator, noSearchResultsTextView, peopleSearch, searchEmptyTextView,
          searchResultTitle, selectedUsersRecycler);
    }
    // id holds the ID that broke out of the block. For example, a missing peopleSearch yields a
    // message naming peopleSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
