/*
 * Binds the view_feed_search_topics layout, whose ConstraintLayout root holds two CardViews, an
 * image and an AppCompatEditText. inflate produces the tree and passes its root to bind. bind
 * resolves the four children by ID in a fixed order and builds the binding only when all are
 * present. The first absent ID is reported in a NullPointerException, so callers never receive a
 * binding with a null field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewFeedSearchTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addTopicCardView;

  @NonNull
  public final ImageView addTopicImageView;

  /**
   * An editable text field; reading its text and listening for changes are left to the caller,
   * since the binding only stores the reference.
   */
  @NonNull
  public final AppCompatEditText searchTopics;

  @NonNull
  public final CardView searchTopicsCardView;

  private ViewFeedSearchTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addTopicCardView, @NonNull ImageView addTopicImageView,
      @NonNull AppCompatEditText searchTopics, @NonNull CardView searchTopicsCardView) {
    this.rootView = rootView;
    this.addTopicCardView = addTopicCardView;
    this.addTopicImageView = addTopicImageView;
    this.searchTopics = searchTopics;
    this.searchTopicsCardView = searchTopicsCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedSearchTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedSearchTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by the addView below,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.view_feed_search_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedSearchTopicsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addTopicCardView;
      CardView addTopicCardView = rootView.findViewById(id);
      if (addTopicCardView == null) {
        break missingId;
      }

      id = R.id.addTopicImageView;
      ImageView addTopicImageView = rootView.findViewById(id);
      if (addTopicImageView == null) {
        break missingId;
      }

      id = R.id.searchTopics;
      // Assigned as AppCompatEditText, so a plain EditText or other view under this ID would fail
      // with a ClassCastException rather than the missing-view error.
      AppCompatEditText searchTopics = rootView.findViewById(id);
      if (searchTopics == null) {
        break missingId;
      }

      id = R.id.searchTopicsCardView;
      // The final lookup; if only this ID is absent, the three views already resolved are
      // discarded and searchTopicsCardView is reported.
      CardView searchTopicsCardView = rootView.findViewById(id);
      if (searchTopicsCardView == null) {
        break missingId;
      }

      // The root cast happens only after all four views are found, and fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewFeedSearchTopicsBinding((ConstraintLayout) rootView, addTopicCardView,
          addTopicImageView, searchTopics, searchTopicsCardView);
    }
    // id holds the ID that returned null; for example, if addTopicCardView is missing, it is
    // reported and no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
