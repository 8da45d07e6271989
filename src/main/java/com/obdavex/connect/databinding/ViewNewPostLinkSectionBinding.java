/*
 * Holds typed references to the views of the view_new_post_link_section layout, whose root is a
 * LinearLayout holding two ImageViews and two AppCompatTextViews. Both inflate methods end in
 * bind, which finds each child once by ID and keeps it in a final field, so callers read views
 * without further tree searches.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewNewPostLinkSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteLinkPreviewImageView;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final AppCompatTextView linkPreviewDescription;

  @NonNull
  public final AppCompatTextView linkPreviewTitle;

  private ViewNewPostLinkSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteLinkPreviewImageView, @NonNull ImageView linkImageView,
      @NonNull AppCompatTextView linkPreviewDescription,
      @NonNull AppCompatTextView linkPreviewTitle) {
    this.rootView = rootView;
    this.deleteLinkPreviewImageView = deleteLinkPreviewImageView;
    this.linkImageView = linkImageView;
    this.linkPreviewDescription = linkPreviewDescription;
    this.linkPreviewTitle = linkPreviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPostLinkSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPostLinkSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent supply LayoutParams
    // while the attach step stays separate; passing attachToParent true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_new_post_link_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewPostLinkSectionBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first missing view, and id still holds that view's ID, so the
    // message below names it; a layout lacking linkImageView reports that ID even if later views
    // are also absent.
    missingId: {
      id = R.id.deleteLinkPreviewImageView;
      ImageView deleteLinkPreviewImageView = rootView.findViewById(id);
      if (deleteLinkPreviewImageView == null) {
        break missingId;
      }

      id = R.id.linkImageView;
      ImageView linkImageView = rootView.findViewById(id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.linkPreviewDescription;
      AppCompatTextView linkPreviewDescription = rootView.findViewById(id);
      if (linkPreviewDescription == null) {
        break missingId;
      }

      id = R.id.linkPreviewTitle;
      AppCompatTextView linkPreviewTitle = rootView.findViewById(id);
      if (linkPreviewTitle == null) {
        break missingId;
      }

      return new ViewNewPostLinkSectionBinding((LinearLayout) rootView,
          deleteLinkPreviewImageView, linkImageView, linkPreviewDescription, linkPreviewTitle);
    }
    // Turns the numeric ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
