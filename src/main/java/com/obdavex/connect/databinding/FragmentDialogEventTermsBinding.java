/*
 * Binds the event-terms dialog layout: a ConstraintLayout root holding an agree button, a close
 * image and a terms checkbox. inflate builds the tree from R.layout.fragment_dialog_event_terms
 * and passes it to bind, which looks up the three children in order and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentDialogEventTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox termsCheckBox;

  private FragmentDialogEventTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreeButton, @NonNull ImageView closeButton,
      @NonNull CheckBox termsCheckBox) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.termsCheckBox = termsCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEventTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEventTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_event_terms, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEventTermsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so that the error path reports the one that failed.
    int id;
    missingId: {
      // Checked first, so if every child is absent the message names agreeButton.
      id = R.id.agreeButton;
      MaterialButton agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDialogEventTermsBinding((ConstraintLayout) rootView, agreeButton,
          closeButton, termsCheckBox);
    }
    // For example, if only termsCheckBox is missing, the first two lookups pass and the message
    // ends with the termsCheckBox resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
