/*
 * Binds the yes/no message dialog layout, a linear layout holding a message text view and two
 * buttons. Either inflate overload ends in bind. bind looks up the message, the no button and the
 * yes button in that order, then either builds the binding or throws naming the first one absent.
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

public final class LayoutMessageYesNoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * The constructor is private, so every instance has passed bind's checks and all fields are
   * non-null.
   */
  private LayoutMessageYesNoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageTextView, @NonNull MaterialButton noButton,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageYesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_message_yes_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageYesNoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Assigning id before every lookup lets the exception below report the right view. For
    // example, a layout missing only yesButton passes two lookups, then breaks with id set to
    // R.id.yesButton.
    missingId: {
      id = R.id.messageTextView;
      AppCompatTextView messageTextView = rootView.findViewById(R.id.messageTextView);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = rootView.findViewById(R.id.noButton);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = rootView.findViewById(R.id.yesButton);
      if (yesButton == null) {
        break missingId;
      }

      return new LayoutMessageYesNoDialogBinding((LinearLayout) rootView, messageTextView, noButton,
          yesButton);
    }
    // Only reachable through a break, so id refers to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
