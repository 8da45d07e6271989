/*
 * Binds the layout_two_options_dialog layout, which has two buttons under a LinearLayout root.
 * Both inflate overloads lead into bind. bind finds option1Button and then option2Button by ID and
 * throws on the first one that is missing, so a holder is only built when both buttons exist.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutTwoOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton option1Button;

  @NonNull
  public final MaterialButton option2Button;

  private LayoutTwoOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton option1Button, @NonNull MaterialButton option2Button) {
    this.rootView = rootView;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params here; attaching is
    // a separate step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_two_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each null check so that breaking out of the block leaves it holding the
    // first missing ID. For example, if only option2Button is absent, id ends as
    // R.id.option2Button.
    missingId: {
      id = R.id.option1Button;
      MaterialButton option1Button = rootView.findViewById(id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.option2Button;
      MaterialButton option2Button = rootView.findViewById(id);
      if (option2Button == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked; a root of another type throws ClassCastException at
      // this point.
      return new LayoutTwoOptionsDialogBinding((LinearLayout) rootView, option1Button,
          option2Button);
    }
    // The resource name replaces the bare integer in the message so the failure identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
