/*
 * Binds the view_page_empty_item layout, a ConstraintLayout root with a single TextView. Callers
 * get an instance through inflate, which prepares and optionally attaches the root, or through
 * bind on a view inflated elsewhere.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewPageEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  private ViewPageEmptyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation lets the parent set LayoutParams first; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_page_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so any break names the empty ID in the exception.
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // Cast to ConstraintLayout happens only once the TextView is found.
      return new ViewPageEmptyItemBinding((ConstraintLayout) rootView, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
