/*
 * Binds the layout_user_actions_dialog layout: an avatar image, a username text and several text
 * items (view profile, send message, remove, cancel) separated by plain divider views, all under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up all ten children by ID in
 * a fixed order. It stops at the first missing one and throws, so a returned holder has every
 * field set. Callers reach the views only through the final public fields and getRoot.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutUserActionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * The dividers are held as plain View, so only their existence is checked; bind requires all
   * four to be found just like the interactive items.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatTextView remove;

  @NonNull
  public final AppCompatTextView sendMessage;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final AppCompatTextView viewProfile;

  private LayoutUserActionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider4, @NonNull View divider5, @NonNull AppCompatTextView remove,
      @NonNull AppCompatTextView sendMessage, @NonNull ImageView userAvatar,
      @NonNull AppCompatTextView username, @NonNull AppCompatTextView viewProfile) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.remove = remove;
    this.sendMessage = sendMessage;
    this.userAvatar = userAvatar;
    this.username = username;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the third argument fixed to false, parent contributes only layout params, and the
    // return value is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_user_actions_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserActionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id and then breaks out on null, so the code after the block
    // knows which lookup failed. The order is cancel, the four dividers, remove, sendMessage,
    // userAvatar, username, viewProfile, and only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatTextView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      AppCompatTextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      AppCompatTextView viewProfile = rootView.findViewById(id);
      if (viewProfile == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutUserActionsDialogBinding((LinearLayout) rootView, cancel, divider, divider2,
          divider4, divider5, remove, sendMessage, userAvatar, username, viewProfile);
    }
    // getResourceName turns the integer ID into a readable name for the message; if the ID has no
    // matching resource, this call itself throws instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
