/*
 * Binds the fragment_post_details layout, pairing plain views (back button, scroll view, progress
 * bar, separator) with the bindings of two included sections for comments and the main post
 * content. inflate builds the tree, and bind looks up each id in order. It wraps the two includes
 * through their own bind methods and throws for the first id it cannot find. A returned binding
 * therefore has all fields set, and its root is a ConstraintLayout.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentPostDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * Holds the included comments section's binding; its child views are read through it, not
   * through this class.
   */
  @NonNull
  public final ViewPostDetailsCommentsBinding commentsContainer;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final ViewPostMainContentSectionBinding postContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View topSeparatorPostDetails;

  private FragmentPostDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrowImageView,
      @NonNull ViewPostDetailsCommentsBinding commentsContainer,
      @NonNull ScrollView parentScrollView,
      @NonNull ViewPostMainContentSectionBinding postContainer, @NonNull ProgressBar progress,
      @NonNull View topSeparatorPostDetails) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.commentsContainer = commentsContainer;
    this.parentScrollView = parentScrollView;
    this.postContainer = postContainer;
    this.progress = progress;
    this.topSeparatorPostDetails = topSeparatorPostDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only shapes the layout params unless attachToParent
    // asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Checked in the order back arrow, comments, scroll view, post content, progress, separator;
    // the first one missing decides the id in the error.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.commentsContainer;
      View commentsContainer = rootView.findViewById(id);
      if (commentsContainer == null) {
        break missingId;
      }
      // The include's root is null-checked first and only then passed to its binding's bind.
      ViewPostDetailsCommentsBinding binding_commentsContainer = ViewPostDetailsCommentsBinding.bind(commentsContainer);

      id = R.id.parentScrollView;
      ScrollView parentScrollView = rootView.findViewById(id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.postContainer;
      View postContainer = rootView.findViewById(id);
      if (postContainer == null) {
        break missingId;
      }
      ViewPostMainContentSectionBinding binding_postContainer = ViewPostMainContentSectionBinding.bind(postContainer);

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topSeparatorPostDetails;
      View topSeparatorPostDetails = rootView.findViewById(id);
      if (topSeparatorPostDetails == null) {
        break missingId;
      }

      // The root is cast here; a root of another type would throw ClassCastException instead of
      // the missing-view error.
      return new FragmentPostDetailsBinding((ConstraintLayout) rootView, backArrowImageView,
          binding_commentsContainer, parentScrollView, binding_postContainer, progress,
          topSeparatorPostDetails);
    }
    // Only reached through a break, so id names the failed lookup, for example R.id.progress when
    // just the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
