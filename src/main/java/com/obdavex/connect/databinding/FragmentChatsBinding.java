/*
 * Turns the chat list layout into typed view references. inflate builds the tree from
 * R.layout.fragment_chats and passes it to bind, which checks each required child in a fixed order
 * and builds the binding only when all are present. A missing child ends the labeled block early
 * and produces a NullPointerException naming the ID that was being checked. The empty-state
 * section is wrapped in a nested ViewEmptyMessagesBinding, and coordinator shares the root view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView chatsRecyclerView;

  @NonNull
  public final AppCompatTextView chatsSearchTextView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView createChat;

  @NonNull
  public final ViewEmptyMessagesBinding emptyMessages;

  /**
   * A custom view class looked up by ID like the platform widgets, so the app's own
   * connection-state view is reachable without a cast at the call site.
   */
  @NonNull
  public final NoConnectionView noConnectionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView title;

  private FragmentChatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView chatsRecyclerView, @NonNull AppCompatTextView chatsSearchTextView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView createChat,
      @NonNull ViewEmptyMessagesBinding emptyMessages, @NonNull NoConnectionView noConnectionView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.chatsRecyclerView = chatsRecyclerView;
    this.chatsSearchTextView = chatsSearchTextView;
    this.coordinator = coordinator;
    this.createChat = createChat;
    this.emptyMessages = emptyMessages;
    this.noConnectionView = noConnectionView;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attachment, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved so the error path can report exactly which one
    // failed.
    int id;
    missingId: {
      id = R.id.chatsRecyclerView;
      RecyclerView chatsRecyclerView = rootView.findViewById(id);
      if (chatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatsSearchTextView;
      AppCompatTextView chatsSearchTextView = rootView.findViewById(id);
      if (chatsSearchTextView == null) {
        break missingId;
      }

      // The root doubles as the coordinator; a root of another class fails here with
      // ClassCastException before any remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.create_chat;
      ImageView createChat = rootView.findViewById(id);
      if (createChat == null) {
        break missingId;
      }

      id = R.id.empty_messages;
      View emptyMessages = rootView.findViewById(id);
      if (emptyMessages == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives a null view.
      ViewEmptyMessagesBinding binding_emptyMessages = ViewEmptyMessagesBinding.bind(emptyMessages);

      id = R.id.no_connection_view;
      // The assignment casts the found view to NoConnectionView, so a view of another class under
      // this ID fails with ClassCastException rather than a missing-view error.
      NoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChatsBinding((CoordinatorLayout) rootView, chatsRecyclerView,
          chatsSearchTextView, coordinator, createChat, binding_emptyMessages, noConnectionView,
          progressBar, swipeLayout, title);
    }
    // For example, if create_chat is absent, the block exits with id equal to R.id.create_chat and
    // the message ends with its resource name in package:id/create_chat form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
