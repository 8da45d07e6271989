/*
 * Binds the dialog layout that has an image, a title, a message and yes and no buttons, and gives
 * callers a typed field for each. Both inflate overloads end in bind, which looks up the five
 * children in a fixed order and fails on the first one absent. A binding is therefore only
 * constructed once every field is non-null. The root must be a linear layout, or the final cast
 * throws.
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

public final class LayoutImageTitleMessageYesNoDialogBinding implements ViewBinding {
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

  /**
   * The constructor is private, so instances only come from bind, which has already checked each
   * child.
   */
  private LayoutImageTitleMessageYesNoDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutImageTitleMessageYesNoDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageTitleMessageYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the explicit addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_title_message_yes_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageTitleMessageYesNoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go imageView, messageTextView, noButton, titleTextView, yesButton. If both noButton
    // and titleTextView were absent, the exception would name only noButton, because the block
    // breaks at the first miss.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = rootView.findViewById(R.id.yesButton);
      if (yesButton == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a missing child is reported before a
      // wrong root type is.
      return new LayoutImageTitleMessageYesNoDialogBinding((LinearLayout) rootView, imageView,
          messageTextView, noButton, titleTextView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
