/*
 * Binds view_mention_loading_item, a ConstraintLayout root with one required ProgressBar. The root
 * is also exposed as mentionHolder. inflate optionally attaches the new tree to a parent, then
 * defers to bind. bind either returns the holder or throws NullPointerException naming progress.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMentionLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mentionHolder;

  @NonNull
  public final ProgressBar progress;

  private ViewMentionLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mentionHolder, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.mentionHolder = mentionHolder;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentionLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentionLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below runs when attachToParent is
    // true and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mention_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentionLoadingItemBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // The root cast comes before the lookup, so a root of the wrong type throws
      // ClassCastException before progress is ever checked.
      ConstraintLayout mentionHolder = (ConstraintLayout) rootView;

      // This is the only lookup that can fail. A missing progress view always sets id to progress
      // before the break.
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      return new ViewMentionLoadingItemBinding((ConstraintLayout) rootView, mentionHolder, progress);
    }
    // The resource name is resolved only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
