/*
 * Binds the view_new_post_text_section layout, a ConstraintLayout root with eight children,
 * including a MentionsEditText from the spyglass library, a plain EditText, a CheckBox and several
 * text and image views. Callers get an instance from inflate or bind; inflate only prepares the
 * root view and delegates to bind, which resolves every child by ID before the constructor runs.
 * Because all fields are final and set once, an instance always refers to the same views as the
 * root it was built from.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.obdavex.connect.R;

public final class ViewNewPostTextSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminLabel;

  @NonNull
  public final CheckBox asAdmin;

  @NonNull
  public final AppCompatTextView createPostNetworkTextView;

  @NonNull
  public final ImageView currentUserAdmin;

  /**
   * findViewById returns a generic type, so if the layout declares another view class at this ID,
   * the assignment in bind throws a ClassCastException instead of returning null.
   */
  @NonNull
  public final MentionsEditText postEditText;

  @NonNull
  public final EditText postTitle;

  @NonNull
  public final ImageView userAvatarImageView;

  @NonNull
  public final AppCompatTextView usernameTextView;

  private ViewNewPostTextSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminLabel, @NonNull CheckBox asAdmin,
      @NonNull AppCompatTextView createPostNetworkTextView, @NonNull ImageView currentUserAdmin,
      @NonNull MentionsEditText postEditText, @NonNull EditText postTitle,
      @NonNull ImageView userAvatarImageView, @NonNull AppCompatTextView usernameTextView) {
    this.rootView = rootView;
    this.adminLabel = adminLabel;
    this.asAdmin = asAdmin;
    this.createPostNetworkTextView = createPostNetworkTextView;
    this.currentUserAdmin = currentUserAdmin;
    this.postEditText = postEditText;
    this.postTitle = postTitle;
    this.userAvatarImageView = userAvatarImageView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPostTextSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPostTextSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_new_post_text_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewPostTextSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id on
    // that view; with asAdmin missing the error names asAdmin, whatever the state of the six views
    // checked after it.
    missingId: {
      id = R.id.adminLabel;
      TextView adminLabel = rootView.findViewById(id);
      if (adminLabel == null) {
        break missingId;
      }

      id = R.id.asAdmin;
      CheckBox asAdmin = rootView.findViewById(id);
      if (asAdmin == null) {
        break missingId;
      }

      id = R.id.createPostNetworkTextView;
      AppCompatTextView createPostNetworkTextView = rootView.findViewById(id);
      if (createPostNetworkTextView == null) {
        break missingId;
      }

      id = R.id.currentUserAdmin;
      ImageView currentUserAdmin = rootView.findViewById(id);
      if (currentUserAdmin == null) {
        break missingId;
      }

      id = R.id.postEditText;
      MentionsEditText postEditText = rootView.findViewById(id);
      if (postEditText == null) {
        break missingId;
      }

      id = R.id.postTitle;
      EditText postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      ImageView userAvatarImageView = rootView.findViewById(id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      AppCompatTextView usernameTextView = rootView.findViewById(id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root of another class then
      // fails with a ClassCastException.
      return new ViewNewPostTextSectionBinding((ConstraintLayout) rootView, adminLabel, asAdmin,
          createPostNetworkTextView, currentUserAdmin, postEditText, postTitle, userAvatarImageView,
          usernameTextView);
    }
    // Converts the recorded numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
