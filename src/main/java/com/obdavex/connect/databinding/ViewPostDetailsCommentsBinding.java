/*
 * Binds the view_post_details_comments layout, a ConstraintLayout root holding a RecyclerView, two
 * plain Views, an ImageView and an AppCompatTextView. inflate prepares the root and calls bind,
 * which finds the children by ID and builds an instance only when all are present. One field,
 * createPostLayout, is not a child at all but the root itself, so it and getRoot return the same
 * object.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewPostDetailsCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentsRecycler;

  /**
   * Same object as rootView; bind sets it from the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout createPostLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final AppCompatTextView writeComment;

  private ViewPostDetailsCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentsRecycler, @NonNull ConstraintLayout createPostLayout,
      @NonNull View separator, @NonNull View topView, @NonNull ImageView userImageView,
      @NonNull AppCompatTextView writeComment) {
    this.rootView = rootView;
    this.commentsRecycler = commentsRecycler;
    this.createPostLayout = createPostLayout;
    this.separator = separator;
    this.topView = topView;
    this.userImageView = userImageView;
    this.writeComment = writeComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams on the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached later through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_post_details_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostDetailsCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If a lookup returns null, id still holds the ID just tried, so the exception names the
      // first missing child in this order.
      id = R.id.commentsRecycler;
      RecyclerView commentsRecycler = rootView.findViewById(id);
      if (commentsRecycler == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; the root is cast and reused, and a root of
      // another class throws a ClassCastException at this point, before separator is searched.
      ConstraintLayout createPostLayout = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.writeComment;
      AppCompatTextView writeComment = rootView.findViewById(id);
      if (writeComment == null) {
        break missingId;
      }

      // The root is cast again for the constructor; createPostLayout and rootView therefore end up
      // the same view.
      return new ViewPostDetailsCommentsBinding((ConstraintLayout) rootView, commentsRecycler,
          createPostLayout, separator, topView, userImageView, writeComment);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
