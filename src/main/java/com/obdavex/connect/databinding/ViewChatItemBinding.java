/*
 * Binds the view_chat_item layout, a ConstraintLayout root with a chat image, date, gray dot,
 * heart icon, last message, name and unread count, to typed final fields. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up seven child ids in a fixed order and
 * aliases the root as chatItemLayout. It either builds the holder or throws a NullPointerException
 * naming the first missing id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatImage;

  /**
   * Holds the same reference as the root and as getRoot, because bind casts the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout chatItemLayout;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View grayDot;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final AppCompatTextView lastMessage;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView unreadCount;

  private ViewChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatImage,
      @NonNull ConstraintLayout chatItemLayout, @NonNull AppCompatTextView date,
      @NonNull View grayDot, @NonNull ImageView heart, @NonNull AppCompatTextView lastMessage,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView unreadCount) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.chatItemLayout = chatItemLayout;
    this.date = date;
    this.grayDot = grayDot;
    this.heart = heart;
    this.lastMessage = lastMessage;
    this.name = name;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there. addView is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order matters for which error appears first. With chatImage missing, the
      // NullPointerException names it before the root cast is reached.
      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      // The cast sits after the chatImage check but before the rest. A non-ConstraintLayout root
      // that does contain chatImage therefore fails with ClassCastException, even if date is also
      // missing.
      ConstraintLayout chatItemLayout = (ConstraintLayout) rootView;

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grayDot;
      View grayDot = rootView.findViewById(id);
      if (grayDot == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      AppCompatTextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      AppCompatTextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView and chatItemLayout are passed as
      // the same object.
      return new ViewChatItemBinding((ConstraintLayout) rootView, chatImage, chatItemLayout, date,
          grayDot, heart, lastMessage, name, unreadCount);
    }
    // Only the id of the first missing view is reported, because the break skips every later
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
