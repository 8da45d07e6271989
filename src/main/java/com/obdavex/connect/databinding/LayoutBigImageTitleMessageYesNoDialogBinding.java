/*
 * Binds the dialog layout that has a large image, a title, a message and yes and no buttons, so
 * dialog code can set content and click handlers through fields. inflate builds
 * layout_big_image_title_message_yes_no_dialog and delegates to bind. bind finds all five children
 * beneath the LinearLayout root and constructs the binding, or throws naming the first one absent.
 * The fields are final and set once in the private constructor, so each binding stays tied to one
 * view tree.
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

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutBigImageTitleMessageYesNoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final MaterialButton yesButton;

  private LayoutBigImageTitleMessageYesNoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView messageTextView,
      @NonNull MaterialButton noButton, @NonNull AppCompatTextView titleTextView,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.imageView = imageView;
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
  public static LayoutBigImageTitleMessageYesNoDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigImageTitleMessageYesNoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching. The view is added to parent below only on
    // request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_big_image_title_message_yes_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigImageTitleMessageYesNoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which ID is reported. With both noButton and yesButton absent, id
    // holds noButton when the break happens, because yesButton is never reached.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      // The found view is assigned to a MaterialButton, so a view with this ID of another class
      // fails with ClassCastException rather than with the missing-ID error.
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

      // The root is cast to LinearLayout only here, after every child has been found.
      return new LayoutBigImageTitleMessageYesNoDialogBinding((LinearLayout) rootView, imageView,
          messageTextView, noButton, titleTextView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
