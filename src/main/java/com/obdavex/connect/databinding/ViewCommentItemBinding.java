/*
 * Wraps the view_comment_item layout, whose only required child is a CommentView. inflate creates
 * the tree, and bind checks that the child is present and that the root is a ConstraintLayout
 * before returning the binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;
import com.obdavex.connect.features.comments.ui.CommentView;

public final class ViewCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentView commentView;

  private ViewCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentView commentView) {
    this.rootView = rootView;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root. Attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentView;
      // The lookup result is stored as a CommentView, so a view with this id of another type fails
      // with ClassCastException rather than with the missing-view error.
      CommentView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      return new ViewCommentItemBinding((ConstraintLayout) rootView, commentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
