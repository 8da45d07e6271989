/*
 * Inflates layout_ok_dialog and exposes its image view, title and message text views, and
 * MaterialButton, all found beneath a LinearLayout root. inflate without a parent delegates to the
 * three-argument form, which inflates detached, optionally adds the view to the parent, then calls
 * bind. bind looks up the four children in a fixed order and stops at the first absent one,
 * throwing with that view's resource name.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutOkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView titleTextView;

  private LayoutOkDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView messageTextView, @NonNull MaterialButton okButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view; the explicit addView does
    // that instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ok_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOkDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run imageView, messageTextView, okButton, titleTextView. If both okButton and
    // titleTextView were absent, only okButton would be reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(R.id.messageTextView);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = rootView.findViewById(R.id.okButton);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A wrongly typed root therefore
      // surfaces as ClassCastException, not as the absent-view NullPointerException.
      return new LayoutOkDialogBinding((LinearLayout) rootView, imageView, messageTextView,
          okButton, titleTextView);
    }
    // id still holds the failed lookup's id, and getResourceName renders it as package:type/entry
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
