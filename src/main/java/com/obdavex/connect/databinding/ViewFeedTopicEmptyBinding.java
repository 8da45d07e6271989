/*
 * Wraps the view_feed_topic_empty layout so callers reach its title, message, image and
 * create-topic button through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind resolves each child once by ID from the root and hands all of them to the private
 * constructor, so any instance it returns holds non-null references. The root must be a
 * ConstraintLayout and every child must exist with its declared widget type, or bind throws
 * instead of returning a partial binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

/**
 * Fields are final and set once in the constructor, so a binding always refers to the views of the
 * single layout instance it was built from.
 */
public final class ViewFeedTopicEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createTopicButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  private ViewFeedTopicEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createTopicButton, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.createTopicButton = createTopicButton;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedTopicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams; code that
    // adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedTopicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root rather than the parent, while a
    // non-null parent still supplies LayoutParams. Attaching is done separately below, and passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_feed_topic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedTopicEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id then still
    // holds the ID that was not found.
    missingId: {
      id = R.id.createTopicButton;
      MaterialButton createTopicButton = rootView.findViewById(id);
      if (createTopicButton == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new ViewFeedTopicEmptyBinding((ConstraintLayout) rootView, createTopicButton,
          emptyImage, emptyMessage, emptyTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
