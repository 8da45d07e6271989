/*
 * Binds the invite members search bar, a frame layout with a back button, a clear icon and an edit
 * text. Callers either inflate it or bind an existing view. bind checks the three children in
 * order and either constructs the binding or throws naming the first one not found, so every
 * public field of a returned binding is non-null.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutInviteMembersViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView clearTextImageView;

  /**
   * Because the field is typed as AppCompatEditText, the layout's view with this ID must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText inviteMembersEditText;

  private LayoutInviteMembersViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView clearTextImageView,
      @NonNull AppCompatEditText inviteMembersEditText) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.clearTextImageView = clearTextImageView;
    this.inviteMembersEditText = inviteMembersEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteMembersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteMembersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_invite_members_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteMembersViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run back arrow, clear icon, edit text. The first null leaves the block with id still
    // pointing at that view.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(R.id.backArrowImageView);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.clearTextImageView;
      ImageView clearTextImageView = rootView.findViewById(R.id.clearTextImageView);
      if (clearTextImageView == null) {
        break missingId;
      }

      id = R.id.inviteMembersEditText;
      AppCompatEditText inviteMembersEditText = rootView.findViewById(R.id.inviteMembersEditText);
      if (inviteMembersEditText == null) {
        break missingId;
      }

      return new LayoutInviteMembersViewBinding((FrameLayout) rootView, backArrowImageView,
          clearTextImageView, inviteMembersEditText);
    }
    // Reached only after a break; the resource name of the last assigned id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
