/*
 * Wraps one inflated message-input layout and hands out typed references to its root and four
 * child views, so callers need no lookups of their own. Both inflate overloads end in bind, and
 * bind can also be called alone on a view inflated elsewhere. bind looks up each child once and
 * fails fast if any child is absent. Every field is final and set once in the private constructor,
 * so an instance stays tied to the view tree it was built from.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageButton sendMessageButton;

  @NonNull
  public final MaterialButton unblockButton;

  private ViewMessageInputBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull EditText messageEditText, @NonNull ImageButton sendMessageButton,
      @NonNull MaterialButton unblockButton) {
    this.rootView = rootView;
    this.group = group;
    this.messageEditText = messageEditText;
    this.sendMessageButton = sendMessageButton;
    this.unblockButton = unblockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still supplies
    // matching layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_message_input, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup runs in order, and the first null result leaves the block, so only that one id
    // is reported. For example, with both message_edit_text and unblockButton absent, the error
    // names message_edit_text.
    missingId: {
      id = R.id.group;
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = (EditText) rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      ImageButton sendMessageButton = (ImageButton) rootView.findViewById(id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.unblockButton;
      MaterialButton unblockButton = (MaterialButton) rootView.findViewById(id);
      if (unblockButton == null) {
        break missingId;
      }

      return new ViewMessageInputBinding((ConstraintLayout) rootView, group, messageEditText,
          sendMessageButton, unblockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
