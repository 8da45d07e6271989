/*
 * Gives typed access to the six required views of the fragment_topic_selection layout, among them
 * a RecyclerView and a MaterialButton. inflate builds the tree, optionally adds it to a parent,
 * and delegates to bind. bind looks up each view by id in a fixed order and stops at the first one
 * that is absent. Otherwise it wraps all six, with the root, in a binding whose fields never
 * change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

/**
 * Every field is final and non-null once constructed, so each new inflation of the layout needs a
 * new binding.
 */
public final class FragmentTopicSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTopics;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View separator5;

  @NonNull
  public final RecyclerView topicRecycler;

  @NonNull
  public final TextView topicsTitle;

  private FragmentTopicSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addTopics, @NonNull MaterialButton apply, @NonNull ImageView close,
      @NonNull View separator5, @NonNull RecyclerView topicRecycler, @NonNull TextView topicsTitle) {
    this.rootView = rootView;
    this.addTopics = addTopics;
    this.apply = apply;
    this.close = close;
    this.separator5 = separator5;
    this.topicRecycler = topicRecycler;
    this.topicsTitle = topicsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentTopicSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topic_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and all of its descendants, so views nested at any depth
    // below the root are found.
    missingId: {
      id = R.id.addTopics;
      ImageView addTopics = rootView.findViewById(id);
      if (addTopics == null) {
        break missingId;
      }

      id = R.id.apply;
      MaterialButton apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = rootView.findViewById(id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.topicRecycler;
      RecyclerView topicRecycler = rootView.findViewById(id);
      if (topicRecycler == null) {
        break missingId;
      }

      id = R.id.topicsTitle;
      TextView topicsTitle = rootView.findViewById(id);
      if (topicsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must still be a ConstraintLayout, or
      // the cast throws.
      return new FragmentTopicSelectionBinding((ConstraintLayout) rootView, addTopics, apply, close,
          separator5, topicRecycler, topicsTitle);
    }
    // id still holds the value set just before the failed lookup, and it is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
