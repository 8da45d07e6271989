/*
 * Binds view_members_all_nearme: a city name text, a Material see-all button and a plain TextView
 * under a ConstraintLayout root. inflate builds the tree, optionally attaches it, and always
 * finishes in bind. bind looks the three ids up in declaration order, returning the holder only
 * when all exist and otherwise throwing NullPointerException with the first missing resource name.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMembersAllNearmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final MaterialButton seeAllButton;

  @NonNull
  public final TextView textView7;

  private ViewMembersAllNearmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityName, @NonNull MaterialButton seeAllButton,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.seeAllButton = seeAllButton;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembersAllNearmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembersAllNearmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false yields parent-derived layout params. The
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_members_all_nearme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembersAllNearmeBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // If cityName is absent, the later ids are not checked, so the error names cityName even if
      // others are missing too.
      AppCompatTextView cityName = rootView.findViewById(R.id.cityName);
      if (cityName == null) {
        id = R.id.cityName;
        break missingId;
      }

      MaterialButton seeAllButton = rootView.findViewById(R.id.seeAllButton);
      if (seeAllButton == null) {
        id = R.id.seeAllButton;
        break missingId;
      }

      TextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        id = R.id.textView7;
        break missingId;
      }

      // The root type is checked only by this cast. A non-ConstraintLayout root throws
      // ClassCastException after the lookups pass.
      return new ViewMembersAllNearmeBinding((ConstraintLayout) rootView, cityName, seeAllButton,
          textView7);
    }
    // getResourceName turns the stored int into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
