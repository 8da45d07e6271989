/*
 * Turns the create-chat layout into typed view references. inflate builds the tree from
 * R.layout.fragment_create_chat and passes it to bind, which resolves the back button, empty view,
 * friend-suggestion section, title, search field, selected-users list, separator and start button
 * in a fixed order. The first missing child ends resolution with a NullPointerException naming its
 * ID, so a returned binding always has every field set. The suggestion section is wrapped in a
 * nested ViewFriendsSuggestionBinding, and coordinator is the root view itself.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentCreateChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView emptyView;

  /**
   * A nested binding over the included friend-suggestion section rather than a plain View.
   */
  @NonNull
  public final ViewFriendsSuggestionBinding friendsSuggestionsHolder;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final AppCompatTextView searchUsers;

  @NonNull
  public final RecyclerView selectedUsersRecycler;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton startChatButton;

  private FragmentCreateChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatTextView emptyView,
      @NonNull ViewFriendsSuggestionBinding friendsSuggestionsHolder,
      @NonNull AppCompatTextView screenTitle, @NonNull AppCompatTextView searchUsers,
      @NonNull RecyclerView selectedUsersRecycler, @NonNull View separator,
      @NonNull MaterialButton startChatButton) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.friendsSuggestionsHolder = friendsSuggestionsHolder;
    this.screenTitle = screenTitle;
    this.searchUsers = searchUsers;
    this.selectedUsersRecycler = selectedUsersRecycler;
    this.separator = separator;
    this.startChatButton = startChatButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_create_chat, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is invoked directly on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateChatBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs; the error path reads it to name the missing
    // view.
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyView;
      AppCompatTextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.friends_suggestions_holder;
      View friendsSuggestionsHolder = rootView.findViewById(id);
      if (friendsSuggestionsHolder == null) {
        break missingId;
      }
      // Reached only when the holder view exists, so the nested bind is never passed null.
      ViewFriendsSuggestionBinding binding_friendsSuggestionsHolder = ViewFriendsSuggestionBinding.bind(friendsSuggestionsHolder);

      id = R.id.screen_title;
      AppCompatTextView screenTitle = rootView.findViewById(id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.searchUsers;
      AppCompatTextView searchUsers = rootView.findViewById(id);
      if (searchUsers == null) {
        break missingId;
      }

      id = R.id.selected_users_recycler;
      RecyclerView selectedUsersRecycler = rootView.findViewById(id);
      if (selectedUsersRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.startChatButton;
      // The assignment casts to MaterialButton, so a view of another class under this ID raises
      // ClassCastException instead of the missing-view error.
      MaterialButton startChatButton = rootView.findViewById(id);
      if (startChatButton == null) {
        break missingId;
      }

      return new FragmentCreateChatBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, emptyView, binding_friendsSuggestionsHolder, screenTitle, searchUsers,
          selectedUsersRecycler, separator, startChatButton);
    }
    // For example, if searchUsers is missing, id equals R.id.searchUsers when the block exits and
    // the message ends with its resource name in package:id/searchUsers form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
