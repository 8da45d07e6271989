/*
 * Gives typed access to the views of the layout_title_message_yes_no_dialog layout: a title text
 * view, a message text view and yes and no buttons under a LinearLayout root. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind, and
 * both paths end in bind. bind looks up each child by ID and builds a holder whose final public
 * fields point at those views. If any child is absent, bind throws rather than return a partly
 * filled holder.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutTitleMessageYesNoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final MaterialButton yesButton;

  private LayoutTitleMessageYesNoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageTextView, @NonNull MaterialButton noButton,
      @NonNull AppCompatTextView titleTextView, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.noButton = noButton;
    this.titleTextView = titleTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleMessageYesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleMessageYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater can use parent to derive the root's
    // layout params without adding the root to it. Because of that, the returned view is always
    // the inflated layout and never the parent, and any attach happens separately below.
    View root = inflater.inflate(R.layout.layout_title_message_yes_no_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the one-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleMessageYesNoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Each lookup stores its ID in id before the null
    // check, so when a break skips the return, id still names the first view that was not found.
    missingId: {
      id = R.id.messageTextView;
      AppCompatTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails here
      // with a ClassCastException rather than the missing-ID message.
      return new LayoutTitleMessageYesNoDialogBinding((LinearLayout) rootView, messageTextView,
          noButton, titleTextView, yesButton);
    }
    // Turns the numeric ID into its resource name for the message; for example, a layout without
    // yesButton yields an exception whose message ends in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
