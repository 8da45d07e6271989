/*
 * Holds typed references to the views of the view_feed_topic_item layout: the topic card, name,
 * posts title and counter, last-update text, an avatar image and a separator view. Callers either
 * inflate, which creates the layout and then calls bind, or call bind on a view they already have,
 * such as one that is being reused. bind looks up seven IDs in a fixed order and stops at the
 * first one it cannot find. The constructor is private, so bind is the only way to build an
 * instance, and it always checks every child first.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ViewFeedTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarLastUpdatedBy;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView postsCounter;

  @NonNull
  public final TextView postsTitle;

  @NonNull
  public final CardView topicCard;

  @NonNull
  public final View verticalSeparator;

  private ViewFeedTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarLastUpdatedBy, @NonNull TextView lastUpdate, @NonNull TextView name,
      @NonNull TextView postsCounter, @NonNull TextView postsTitle, @NonNull CardView topicCard,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.avatarLastUpdatedBy = avatarLastUpdatedBy;
    this.lastUpdate = lastUpdate;
    this.name = name;
    this.postsCounter = postsCounter;
    this.postsTitle = postsTitle;
    this.topicCard = topicCard;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no container: nothing is attached, and the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value equal to the item root, which bind
    // needs; inflating with attach set to true would return the parent instead. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_feed_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches, so a break always leaves id naming the view that
    // failed the lookup.
    missingId: {
      id = R.id.avatarLastUpdatedBy;
      ImageView avatarLastUpdatedBy = rootView.findViewById(id);
      if (avatarLastUpdatedBy == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = rootView.findViewById(id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.postsCounter;
      TextView postsCounter = rootView.findViewById(id);
      if (postsCounter == null) {
        break missingId;
      }

      id = R.id.postsTitle;
      TextView postsTitle = rootView.findViewById(id);
      if (postsTitle == null) {
        break missingId;
      }

      id = R.id.topicCard;
      // findViewById returns a generic type that is cast to CardView here, so a view with this ID
      // but a different class fails with ClassCastException, not with the missing-view error.
      CardView topicCard = rootView.findViewById(id);
      if (topicCard == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = rootView.findViewById(id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewFeedTopicItemBinding((ConstraintLayout) rootView, avatarLastUpdatedBy,
          lastUpdate, name, postsCounter, postsTitle, topicCard, verticalSeparator);
    }
    // Reached only through a break, with id holding the ID that was not found; for example, a
    // layout without verticalSeparator fails here after the six earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
