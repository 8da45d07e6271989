/*
 * Wraps the view_create_post layout, exposing four looked-up child views plus the root itself
 * under a second name. inflate creates the tree and delegates to bind, which throws at the first
 * missing id, so every field of a finished binding is non-null.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView createPostLabel;

  @NonNull
  public final ConstraintLayout createPostLayout;

  @NonNull
  public final ImageView currentUserAdmin;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final View view;

  private ViewCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView createPostLabel,
      @NonNull ConstraintLayout createPostLayout, @NonNull ImageView currentUserAdmin,
      @NonNull ImageView userImageView, @NonNull View view) {
    this.rootView = rootView;
    this.createPostLabel = createPostLabel;
    this.createPostLayout = createPostLayout;
    this.currentUserAdmin = currentUserAdmin;
    this.userImageView = userImageView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. With attachToParent
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.view_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatePostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createPostLabel;
      AppCompatTextView createPostLabel = rootView.findViewById(id);
      if (createPostLabel == null) {
        break missingId;
      }

      // createPostLayout is the root itself, so it needs no lookup, cannot be missing, and is the
      // same object getRoot returns. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout createPostLayout = (ConstraintLayout) rootView;

      id = R.id.currentUserAdmin;
      ImageView currentUserAdmin = rootView.findViewById(id);
      if (currentUserAdmin == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so this lookup accepts whatever kind of view carries the id and fails
      // only if it is absent.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewCreatePostBinding((ConstraintLayout) rootView, createPostLabel,
          createPostLayout, currentUserAdmin, userImageView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
