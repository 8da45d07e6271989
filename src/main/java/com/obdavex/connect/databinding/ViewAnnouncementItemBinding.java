/*
 * Binds the view_announcement_item layout, a CardView root holding a ConstraintLayout container
 * with an image, title, subtitle and body text, plus a SocialInteractionsView. Both inflate
 * overloads end in bind. bind resolves all six children by ID in a fixed order and stops at the
 * first one missing by throwing. So a returned holder always has every field set.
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
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsView;

public final class ViewAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout announcementContainer;

  /**
   * The lookup is typed as SocialInteractionsView, so the view found under this ID is expected to
   * be that class.
   */
  @NonNull
  public final SocialInteractionsView announcementSocial;

  @NonNull
  public final ImageView announcmentImage;

  @NonNull
  public final TextView announcmentSubtitle;

  @NonNull
  public final TextView announcmentText;

  @NonNull
  public final TextView announcmentTitle;

  private ViewAnnouncementItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout announcementContainer,
      @NonNull SocialInteractionsView announcementSocial, @NonNull ImageView announcmentImage,
      @NonNull TextView announcmentSubtitle, @NonNull TextView announcmentText,
      @NonNull TextView announcmentTitle) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.announcementSocial = announcementSocial;
    this.announcmentImage = announcmentImage;
    this.announcmentSubtitle = announcmentSubtitle;
    this.announcmentText = announcmentText;
    this.announcmentTitle = announcmentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent supplies layout params only, and the inflated
    // CardView is what gets bound.
    View root = inflater.inflate(R.layout.view_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnouncementItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its ID in id before the null check, so the code after the block reports the
    // first failure. The order is announcementContainer, announcementSocial, announcmentImage,
    // announcmentSubtitle, announcmentText, announcmentTitle, so a layout missing both the image
    // and the title reports only the image.
    missingId: {
      id = R.id.announcementContainer;
      ConstraintLayout announcementContainer = rootView.findViewById(id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.announcementSocial;
      SocialInteractionsView announcementSocial = rootView.findViewById(id);
      if (announcementSocial == null) {
        break missingId;
      }

      id = R.id.announcmentImage;
      ImageView announcmentImage = rootView.findViewById(id);
      if (announcmentImage == null) {
        break missingId;
      }

      id = R.id.announcmentSubtitle;
      TextView announcmentSubtitle = rootView.findViewById(id);
      if (announcmentSubtitle == null) {
        break missingId;
      }

      id = R.id.announcmentText;
      TextView announcmentText = rootView.findViewById(id);
      if (announcmentText == null) {
        break missingId;
      }

      id = R.id.announcmentTitle;
      TextView announcmentTitle = rootView.findViewById(id);
      if (announcmentTitle == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so the layout's top-level element must be a
      // CardView or this line throws ClassCastException.
      return new ViewAnnouncementItemBinding((CardView) rootView, announcementContainer,
          announcementSocial, announcmentImage, announcmentSubtitle, announcmentText,
          announcmentTitle);
    }
    // getResourceName converts id into a readable name for the message; an ID with no matching
    // resource would make this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
