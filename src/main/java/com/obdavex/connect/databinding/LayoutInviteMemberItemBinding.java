/*
 * Binds the invite member list item, a constraint layout containing a card, three image views, a
 * guideline and two text views. inflate produces the view and delegates to bind. bind resolves
 * each child by ID in declaration order, records the current ID before each lookup, and throws
 * with that ID's resource name on the first miss. The root itself is exposed twice, as the binding
 * root and as memberItemRoot.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutInviteMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView chatImage;

  /**
   * A Guideline is a layout helper that draws nothing. bind still requires it, so removing it from
   * the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView invitationStatusImage;

  /**
   * This is the same object as the root. bind takes it by cast rather than by lookup, so it is
   * never the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout memberItemRoot;

  @NonNull
  public final AppCompatTextView profession;

  @NonNull
  public final AppCompatTextView username;

  private LayoutInviteMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView chatImage,
      @NonNull Guideline guideline3, @NonNull ImageView heart,
      @NonNull ImageView invitationStatusImage, @NonNull ConstraintLayout memberItemRoot,
      @NonNull AppCompatTextView profession, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.chatImage = chatImage;
    this.guideline3 = guideline3;
    this.heart = heart;
    this.invitationStatusImage = invitationStatusImage;
    this.memberItemRoot = memberItemRoot;
    this.profession = profession;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout parameters from the
    // parent without adding it. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.layout_invite_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteMemberItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step sets id first, then looks the view up. On null the labeled block is left with id
      // naming exactly that view, so a missing heart produces a message ending in the heart
      // resource name even though the earlier views were found.
      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(R.id.cardViewContainer);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(R.id.chatImage);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(R.id.heart);
      if (heart == null) {
        break missingId;
      }

      id = R.id.invitationStatusImage;
      ImageView invitationStatusImage = rootView.findViewById(R.id.invitationStatusImage);
      if (invitationStatusImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only if the first five children were found. It
      // throws ClassCastException if the root is not a constraint layout.
      ConstraintLayout memberItemRoot = (ConstraintLayout) rootView;

      id = R.id.profession;
      AppCompatTextView profession = rootView.findViewById(R.id.profession);
      if (profession == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      return new LayoutInviteMemberItemBinding((ConstraintLayout) rootView, cardViewContainer,
          chatImage, guideline3, heart, invitationStatusImage, memberItemRoot, profession, username);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message reads
    // as a resource reference rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
