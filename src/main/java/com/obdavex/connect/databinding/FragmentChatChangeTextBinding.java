/*
 * Wraps the fragment_chat_change_text layout, whose root is a CoordinatorLayout, with typed fields
 * for its back button, text input, save button, title and separator. The coordinator field is the
 * root itself rather than a looked-up child, so it and getRoot return the same object. inflate
 * builds the view tree and bind collects the children, throwing for the first id it cannot find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentChatChangeTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * Same object as rootView, set from the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final View separator;

  private FragmentChatChangeTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatEditText editText, @NonNull MaterialButton save,
      @NonNull AppCompatTextView screenTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.editText = editText;
    this.save = save;
    this.screenTitle = screenTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root has no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatChangeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent; attaching, if asked,
    // happens by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_change_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatChangeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // The root itself is used for coordinator, with no lookup or null check, so id is left
      // unchanged; the cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.editText;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = rootView.findViewById(id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new FragmentChatChangeTextBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, editText, save, screenTitle, separator);
    }
    // Only reached through a break; the id becomes a name like com.obdavex.connect:id/save for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
