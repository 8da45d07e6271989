/*
 * Wraps the view_comment_view_more_item layout and exposes its one required child, a
 * MaterialButton, through the viewMore field. inflate creates the tree and delegates to bind,
 * which fails before construction if the button is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewCommentViewMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton viewMore;

  private ViewCommentViewMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton viewMore) {
    this.rootView = rootView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() into its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_view_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentViewMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewMore;
      // If no view with this id exists under rootView, the id left in the variable is reported by
      // resource name in the NullPointerException below.
      MaterialButton viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewCommentViewMoreItemBinding((ConstraintLayout) rootView, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
