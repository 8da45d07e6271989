/*
 * Binds the comment-entry section, a ConstraintLayout root holding eight children, among them a
 * MentionsEditText for typing, a send ImageButton and a Group for the reply-to state. Each child
 * is found once by id and stored in a final field. The two inflate overloads create the tree and
 * pass it to bind. bind either finds every required child and builds the instance through the
 * private constructor, or throws naming the first id it could not find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.obdavex.connect.R;

public final class ViewSendCommentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackDot;

  @NonNull
  public final TextView cancelReplying;

  /**
   * A ConstraintLayout Group is a helper view, so setting its visibility applies to the views it
   * references in the layout, not just to itself.
   */
  @NonNull
  public final Group replyGroup;

  @NonNull
  public final TextView replyingToText;

  @NonNull
  public final ImageButton sendComment;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final View view3;

  /**
   * findViewById infers its result type from this field, so a view of another class under
   * write_comment_edit_text fails with ClassCastException at assignment rather than returning
   * null.
   */
  @NonNull
  public final MentionsEditText writeCommentEditText;

  private ViewSendCommentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackDot, @NonNull TextView cancelReplying, @NonNull Group replyGroup,
      @NonNull TextView replyingToText, @NonNull ImageButton sendComment,
      @NonNull ImageView userImageView, @NonNull View view3,
      @NonNull MentionsEditText writeCommentEditText) {
    this.rootView = rootView;
    this.blackDot = blackDot;
    this.cancelReplying = cancelReplying;
    this.replyGroup = replyGroup;
    this.replyingToText = replyingToText;
    this.sendComment = sendComment;
    this.userImageView = userImageView;
    this.view3 = view3;
    this.writeCommentEditText = writeCommentEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the root is added below only
    // after inflation, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.view_send_comment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendCommentSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks stop at the first null in this order, black_dot first and write_comment_edit_text
    // last, so when several views are missing only the earliest is named.
    missingId: {
      id = R.id.black_dot;
      ImageView blackDot = rootView.findViewById(id);
      if (blackDot == null) {
        break missingId;
      }

      id = R.id.cancel_replying;
      TextView cancelReplying = rootView.findViewById(id);
      if (cancelReplying == null) {
        break missingId;
      }

      id = R.id.reply_group;
      Group replyGroup = rootView.findViewById(id);
      if (replyGroup == null) {
        break missingId;
      }

      id = R.id.replying_to_text;
      TextView replyingToText = rootView.findViewById(id);
      if (replyingToText == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ImageButton sendComment = rootView.findViewById(id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.write_comment_edit_text;
      MentionsEditText writeCommentEditText = rootView.findViewById(id);
      if (writeCommentEditText == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast then requires the root view to be a
      // ConstraintLayout.
      return new ViewSendCommentSectionBinding((ConstraintLayout) rootView, blackDot,
          cancelReplying, replyGroup, replyingToText, sendComment, userImageView, view3,
          writeCommentEditText);
    }
    // id still holds the lookup that returned null, and getResourceName expands it to
    // package:type/entry form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
