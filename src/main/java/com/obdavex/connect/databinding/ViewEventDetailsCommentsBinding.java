/*
 * Binds the comments section of the event details screen to typed fields: a ConstraintLayout
 * holding a group, a recycler for comments, title and see-all controls, two plain views, a user
 * image and a write-comment text. inflate creates the tree from
 * R.layout.view_event_details_comments and passes it to bind. bind resolves the ids in field order
 * and throws, naming the first absent one. createPostLayout is not looked up; it is the root
 * itself, so it and getRoot() refer to the same view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEventDetailsCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references together. It is
   * found by id like any other view.
   */
  @NonNull
  public final Group commentsGroup;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final TextView commentsTitle;

  /**
   * Same object as the root, so changing properties on it affects the whole section.
   */
  @NonNull
  public final ConstraintLayout createPostLayout;

  @NonNull
  public final MaterialButton seeAllComments;

  /**
   * separator and topView are found by id but carry no narrower type than View.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final AppCompatTextView writeComment;

  private ViewEventDetailsCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group commentsGroup, @NonNull RecyclerView commentsRecycler,
      @NonNull TextView commentsTitle, @NonNull ConstraintLayout createPostLayout,
      @NonNull MaterialButton seeAllComments, @NonNull View separator, @NonNull View topView,
      @NonNull ImageView userImageView, @NonNull AppCompatTextView writeComment) {
    this.rootView = rootView;
    this.commentsGroup = commentsGroup;
    this.commentsRecycler = commentsRecycler;
    this.commentsTitle = commentsTitle;
    this.createPostLayout = createPostLayout;
    this.seeAllComments = seeAllComments;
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
  public static ViewEventDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The parent also supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.view_event_details_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailsCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checked in field order. A layout missing commentsTitle stops at the third lookup and reports
    // commentsTitle, and later views are not searched.
    missingId: {
      id = R.id.commentsGroup;
      Group commentsGroup = rootView.findViewById(R.id.commentsGroup);
      if (commentsGroup == null) {
        break missingId;
      }

      id = R.id.commentsRecycler;
      RecyclerView commentsRecycler = rootView.findViewById(R.id.commentsRecycler);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.commentsTitle;
      TextView commentsTitle = rootView.findViewById(R.id.commentsTitle);
      if (commentsTitle == null) {
        break missingId;
      }

      // createPostLayout gets no lookup and no null check; the root is cast instead. A root that
      // is not a ConstraintLayout therefore throws ClassCastException here, after the first three
      // views were found.
      ConstraintLayout createPostLayout = (ConstraintLayout) rootView;

      id = R.id.seeAllComments;
      MaterialButton seeAllComments = rootView.findViewById(R.id.seeAllComments);
      if (seeAllComments == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(R.id.topView);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = rootView.findViewById(R.id.userImageView);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.writeComment;
      AppCompatTextView writeComment = rootView.findViewById(R.id.writeComment);
      if (writeComment == null) {
        break missingId;
      }

      // rootView and createPostLayout are passed as the same instance.
      return new ViewEventDetailsCommentsBinding((ConstraintLayout) rootView, commentsGroup,
          commentsRecycler, commentsTitle, createPostLayout, seeAllComments, separator, topView,
          userImageView, writeComment);
    }
    // id is the last value assigned before the break, that is, the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
