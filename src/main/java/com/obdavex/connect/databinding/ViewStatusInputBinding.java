/*
 * Binds a FrameLayout root containing a Material TextInputLayout and a TextInputEditText, each
 * found by id and held in a final field. Both inflate overloads create the tree and then call
 * bind. bind either returns a complete binding or throws naming the first id it could not find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdavex.connect.R;

public final class ViewStatusInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText statusEditText;

  @NonNull
  public final TextInputLayout statusInput;

  private ViewStatusInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText statusEditText, @NonNull TextInputLayout statusInput) {
    this.rootView = rootView;
    this.statusEditText = statusEditText;
    this.statusInput = statusInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching; if attachToParent is true, the parent must be
    // non-null for the addView below to succeed.
    View root = inflater.inflate(R.layout.view_status_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // statusEditText is looked up before statusInput, so if both are absent the error names
    // statusEditText.
    missingId: {
      id = R.id.statusEditText;
      TextInputEditText statusEditText = rootView.findViewById(id);
      if (statusEditText == null) {
        break missingId;
      }

      id = R.id.statusInput;
      TextInputLayout statusInput = rootView.findViewById(id);
      if (statusInput == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewStatusInputBinding((FrameLayout) rootView, statusEditText, statusInput);
    }
    // id holds the failing lookup, and getResourceName turns it into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
