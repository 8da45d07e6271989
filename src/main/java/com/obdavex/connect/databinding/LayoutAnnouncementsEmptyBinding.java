/*
 * Gives typed access to the image, title and text of the empty-announcements layout. Inflation
 * goes through layout_announcements_empty, and then bind looks up the three children under the
 * root. It builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first absent ID. getRoot returns the ConstraintLayout at the top
 * of the layout.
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

import com.obdavex.connect.R;

public final class LayoutAnnouncementsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView announcementsEmptyImage;

  @NonNull
  public final TextView announcementsEmptyText;

  @NonNull
  public final TextView announcementsEmptyTitle;

  private LayoutAnnouncementsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView announcementsEmptyImage, @NonNull TextView announcementsEmptyText,
      @NonNull TextView announcementsEmptyTitle) {
    this.rootView = rootView;
    this.announcementsEmptyImage = announcementsEmptyImage;
    this.announcementsEmptyText = announcementsEmptyText;
    this.announcementsEmptyTitle = announcementsEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens only through addView below,
    // so a null parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.layout_announcements_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementsEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, then text, then title, with id updated before each search. The first null
    // breaks out of the labeled block, and id then identifies that view for the error message.
    missingId: {
      id = R.id.announcementsEmptyImage;
      ImageView announcementsEmptyImage = rootView.findViewById(id);
      if (announcementsEmptyImage == null) {
        break missingId;
      }

      id = R.id.announcementsEmptyText;
      TextView announcementsEmptyText = rootView.findViewById(id);
      if (announcementsEmptyText == null) {
        break missingId;
      }

      id = R.id.announcementsEmptyTitle;
      TextView announcementsEmptyTitle = rootView.findViewById(id);
      if (announcementsEmptyTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a layout
      // missing a child reports the missing ID even when its root has the wrong type.
      return new LayoutAnnouncementsEmptyBinding((ConstraintLayout) rootView,
          announcementsEmptyImage, announcementsEmptyText, announcementsEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
