/*
 * Binds the single-button message dialog layout, a linear layout holding a message text view and
 * one button. inflate delegates to bind, which looks up both children. It returns the binding only
 * when both exist, and otherwise throws with the missing view's resource name.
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

public final class LayoutMessageOkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageTextView;

  /**
   * The layout's single button must carry the yesButton ID, since bind looks it up by that ID and
   * throws if it is absent.
   */
  @NonNull
  public final MaterialButton yesButton;

  private LayoutMessageOkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageTextView, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_ok_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageOkDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The message is looked up first, then the button. If both were absent the error names
      // messageTextView, since the block is left at the first miss.
      id = R.id.messageTextView;
      AppCompatTextView messageTextView = rootView.findViewById(R.id.messageTextView);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = rootView.findViewById(R.id.yesButton);
      if (yesButton == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only after both children were found. It throws
      // ClassCastException if the root is not a linear layout.
      return new LayoutMessageOkDialogBinding((LinearLayout) rootView, messageTextView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
