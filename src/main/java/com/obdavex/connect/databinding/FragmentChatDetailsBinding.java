/*
 * Binds the fragment_chat_details layout, rooted in a CoordinatorLayout, to eighteen typed fields,
 * among them a back button, avatar and edit images, name and description text, a member list with
 * its count, a mute switch, leave and start-chat buttons and four separators. coordinator is the
 * root itself; every other field comes from a lookup by id. inflate builds the views and passes
 * the root to bind, which checks each child in a fixed order and throws for the first one absent,
 * so a built instance has no null field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentChatDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView chatAvatar;

  @NonNull
  public final AppCompatTextView chatNameInput;

  @NonNull
  public final RecyclerView chatUsers;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView emptyChatImage;

  @NonNull
  public final MaterialButton leaveGroup;

  @NonNull
  public final AppCompatTextView membersCount;

  @NonNull
  public final Switch muteSwitch;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final MaterialButton startChatButton;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Private; bind calls it only once all eighteen children have been found.
   */
  private FragmentChatDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView chatAvatar,
      @NonNull AppCompatTextView chatNameInput, @NonNull RecyclerView chatUsers,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView description,
      @NonNull ImageView editImage, @NonNull ImageView emptyChatImage,
      @NonNull MaterialButton leaveGroup, @NonNull AppCompatTextView membersCount,
      @NonNull Switch muteSwitch, @NonNull AppCompatTextView screenTitle, @NonNull View separator,
      @NonNull View separator2, @NonNull View separator3, @NonNull View separator4,
      @NonNull MaterialButton startChatButton, @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.chatAvatar = chatAvatar;
    this.chatNameInput = chatNameInput;
    this.chatUsers = chatUsers;
    this.coordinator = coordinator;
    this.description = description;
    this.editImage = editImage;
    this.emptyChatImage = emptyChatImage;
    this.leaveGroup = leaveGroup;
    this.membersCount = membersCount;
    this.muteSwitch = muteSwitch;
    this.screenTitle = screenTitle;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.startChatButton = startChatButton;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters;
    // whoever adds the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with true, inflate would return the parent, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_chat_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves the failing id in it. With several views absent
    // only the first in this order is reported, e.g. chatAvatar before textView4.
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.chatAvatar;
      ImageView chatAvatar = rootView.findViewById(id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.chatNameInput;
      AppCompatTextView chatNameInput = rootView.findViewById(id);
      if (chatNameInput == null) {
        break missingId;
      }

      // Only located here; nothing in this class sets an adapter or layout manager on it.
      id = R.id.chatUsers;
      RecyclerView chatUsers = rootView.findViewById(id);
      if (chatUsers == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not changed and there is nothing to check
      // for null; the cast still fails with ClassCastException if the root is another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.emptyChatImage;
      ImageView emptyChatImage = rootView.findViewById(id);
      if (emptyChatImage == null) {
        break missingId;
      }

      id = R.id.leaveGroup;
      MaterialButton leaveGroup = rootView.findViewById(id);
      if (leaveGroup == null) {
        break missingId;
      }

      id = R.id.membersCount;
      AppCompatTextView membersCount = rootView.findViewById(id);
      if (membersCount == null) {
        break missingId;
      }

      // Switch is the platform widget, so the layout must declare this id on a view of that type
      // or the assignment throws ClassCastException.
      id = R.id.muteSwitch;
      Switch muteSwitch = rootView.findViewById(id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = rootView.findViewById(id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = rootView.findViewById(id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.startChatButton;
      MaterialButton startChatButton = rootView.findViewById(id);
      if (startChatButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same object, so coordinator
      // and the root field end up identical.
      return new FragmentChatDetailsBinding((CoordinatorLayout) rootView, backArrowImageView,
          chatAvatar, chatNameInput, chatUsers, coordinator, description, editImage, emptyChatImage,
          leaveGroup, membersCount, muteSwitch, screenTitle, separator, separator2, separator3,
          separator4, startChatButton, textView4);
    }
    // Only reached through a break. The message carries the resource name, for example
    // "com.obdavex.connect:id/textView4", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or inflate need not declare or catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
