/*
 * Binds the load-previous-comments layout, which has an image view and a text view under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind returns a holder only when
 * both views are found; otherwise it throws a NullPointerException naming the missing id's
 * resource.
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

public final class ViewLoadPreviousCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatTextView textView5;

  private ViewLoadPreviousCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadPreviousCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadPreviousCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point. Adding it separately lets
    // bind wrap the inflated root itself, but attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_load_previous_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadPreviousCommentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // imageView5 is checked before textView5, so when both are absent the message names
    // imageView5.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewLoadPreviousCommentsBinding((LinearLayout) rootView, imageView5, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
