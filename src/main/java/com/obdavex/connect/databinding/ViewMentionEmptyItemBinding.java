/*
 * Binds view_mention_empty_item, a ConstraintLayout root with one required TextView. The root is
 * exposed both through getRoot and as mentionHolder. inflate optionally attaches the tree, then
 * defers to bind, which throws NullPointerException naming the id if the text view is missing.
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

public final class ViewMentionEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ConstraintLayout mentionHolder;

  private ViewMentionEmptyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty,
      @NonNull ConstraintLayout mentionHolder) {
    this.rootView = rootView;
    this.empty = empty;
    this.mentionHolder = mentionHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentionEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentionEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment happens through addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mention_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentionEmptyItemBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // This is the only lookup that can fail, so a missing view here always reports the id empty.
      TextView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }

      // This is the root cast again, not a child lookup, so it has no failure path besides
      // ClassCastException for a wrong root type.
      ConstraintLayout mentionHolder = (ConstraintLayout) rootView;

      return new ViewMentionEmptyItemBinding((ConstraintLayout) rootView, empty, mentionHolder);
    }
    // Reached only through the break above, with id already set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
