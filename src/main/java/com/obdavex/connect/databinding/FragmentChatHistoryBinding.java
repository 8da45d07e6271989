/*
 * Turns the chat history layout into typed view references. inflate builds the tree from
 * R.layout.fragment_chat_history and passes its root to bind, which finds each required child by
 * ID in a fixed order and hands them to the private constructor. The first lookup that returns
 * null leaves the labeled block, and bind then throws a NullPointerException naming that ID, so an
 * instance is only ever built with every field filled. The message input area gets its own nested
 * ViewMessageInputBinding, and coordinator is the root view itself rather than a separate child.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView chatMenuMore;

  @NonNull
  public final ImageView chatUserImageView;

  @NonNull
  public final AppCompatTextView chatUsernameTextView;

  /**
   * Backed by no child ID: bind fills it with the root view cast to CoordinatorLayout, so it
   * always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView heart;

  /**
   * Gives typed access to the included input section's own children through a nested binding, not
   * a plain View.
   */
  @NonNull
  public final ViewMessageInputBinding input;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final AppCompatTextView participantsCount;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final AppCompatTextView userStatus;

  @NonNull
  public final View view3;

  private FragmentChatHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView chatMenuMore,
      @NonNull ImageView chatUserImageView, @NonNull AppCompatTextView chatUsernameTextView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView emptyImage,
      @NonNull ImageView heart, @NonNull ViewMessageInputBinding input,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView messagesList,
      @NonNull AppCompatTextView participantsCount, @NonNull ProgressBar progressBar2,
      @NonNull AppCompatTextView userStatus, @NonNull View view3) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.chatMenuMore = chatMenuMore;
    this.chatUserImageView = chatUserImageView;
    this.chatUsernameTextView = chatUsernameTextView;
    this.coordinator = coordinator;
    this.emptyImage = emptyImage;
    this.heart = heart;
    this.input = input;
    this.loadingView = loadingView;
    this.messagesList = messagesList;
    this.participantsCount = participantsCount;
    this.progressBar2 = progressBar2;
    this.userStatus = userStatus;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root; with true, inflate would
    // return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message depends on.
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.chatMenuMore;
      ImageView chatMenuMore = rootView.findViewById(id);
      if (chatMenuMore == null) {
        break missingId;
      }

      id = R.id.chatUserImageView;
      ImageView chatUserImageView = rootView.findViewById(id);
      if (chatUserImageView == null) {
        break missingId;
      }

      id = R.id.chatUsernameTextView;
      AppCompatTextView chatUsernameTextView = rootView.findViewById(id);
      if (chatUsernameTextView == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the layout's
      // root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.input;
      // Fetched as a plain View because only the nested binding's bind uses it; the null check
      // runs first, so a missing include is reported as R.id.input.
      View input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      ViewMessageInputBinding binding_input = ViewMessageInputBinding.bind(input);

      id = R.id.loading_view;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = rootView.findViewById(id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.participantsCount;
      AppCompatTextView participantsCount = rootView.findViewById(id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.userStatus;
      AppCompatTextView userStatus = rootView.findViewById(id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new FragmentChatHistoryBinding((CoordinatorLayout) rootView, backArrowImageView,
          chatMenuMore, chatUserImageView, chatUsernameTextView, coordinator, emptyImage, heart,
          binding_input, loadingView, messagesList, participantsCount, progressBar2, userStatus,
          view3);
    }
    // Reached only through a break. For example, if chatMenuMore is absent, id still holds
    // R.id.chatMenuMore and the message ends with its name in package:id/chatMenuMore form; later
    // lookups never run, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
