/*
 * Binds the fragment_topic_create layout: a CoordinatorLayout root with a close icon, a create
 * button, a separator view, a topic-name text field inside its TextInputLayout, and a title text
 * view. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root is exposed both by getRoot and as coordinator.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdavex.connect.R;

public final class FragmentTopicCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton create;

  @NonNull
  public final View separator5;

  @NonNull
  public final TextInputEditText topicNameEditText;

  @NonNull
  public final TextInputLayout topicNameInput;

  @NonNull
  public final TextView topicsTitle;

  private FragmentTopicCreateBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView close,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialButton create,
      @NonNull View separator5, @NonNull TextInputEditText topicNameEditText,
      @NonNull TextInputLayout topicNameInput, @NonNull TextView topicsTitle) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.create = create;
    this.separator5 = separator5;
    this.topicNameEditText = topicNameEditText;
    this.topicNameInput = topicNameInput;
    this.topicsTitle = topicsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root rather than parent. A
    // non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_topic_create, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicCreateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup exits with id holding the id just searched. For example, if close and create
    // are found but separator5 is not, the message names R.id.separator5.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // This cast runs before the child lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before later missing views can be reported. id is not changed, so
      // this view is never the one named as missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.create;
      MaterialButton create = rootView.findViewById(id);
      if (create == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = rootView.findViewById(id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.topicNameEditText;
      TextInputEditText topicNameEditText = rootView.findViewById(id);
      if (topicNameEditText == null) {
        break missingId;
      }

      id = R.id.topicNameInput;
      TextInputLayout topicNameInput = rootView.findViewById(id);
      if (topicNameInput == null) {
        break missingId;
      }

      id = R.id.topicsTitle;
      TextView topicsTitle = rootView.findViewById(id);
      if (topicsTitle == null) {
        break missingId;
      }

      // This cast cannot fail once the earlier cast of the same object has succeeded.
      return new FragmentTopicCreateBinding((CoordinatorLayout) rootView, close, coordinator, create,
          separator5, topicNameEditText, topicNameInput, topicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
