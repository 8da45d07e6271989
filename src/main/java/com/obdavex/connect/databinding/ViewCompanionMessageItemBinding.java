/*
 * Wraps the view_companion_message_item layout, giving typed access to nine child views: text
 * views, image views, and the linear and frame layouts around them. A binding comes from inflate,
 * which creates the tree and passes it on, or from bind on an existing tree. bind looks the nine
 * ids up one by one and throws at the first one missing. So the constructor only ever receives
 * non-null views that sit under the root returned by getRoot.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewCompanionMessageItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is not itself one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final LinearLayout companionItemLayout;

  @NonNull
  public final ImageView companionLinkImageView;

  @NonNull
  public final LinearLayout companionLinkPreviewContainer;

  @NonNull
  public final AppCompatTextView companionLinkPreviewDescription;

  @NonNull
  public final AppCompatTextView companionLinkPreviewTitle;

  @NonNull
  public final AppCompatTextView companionMessage;

  @NonNull
  public final FrameLayout companionRootLayout;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private ViewCompanionMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatImage, @NonNull LinearLayout companionItemLayout,
      @NonNull ImageView companionLinkImageView,
      @NonNull LinearLayout companionLinkPreviewContainer,
      @NonNull AppCompatTextView companionLinkPreviewDescription,
      @NonNull AppCompatTextView companionLinkPreviewTitle,
      @NonNull AppCompatTextView companionMessage, @NonNull FrameLayout companionRootLayout,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.companionItemLayout = companionItemLayout;
    this.companionLinkImageView = companionLinkImageView;
    this.companionLinkPreviewContainer = companionLinkPreviewContainer;
    this.companionLinkPreviewDescription = companionLinkPreviewDescription;
    this.companionLinkPreviewTitle = companionLinkPreviewTitle;
    this.companionMessage = companionMessage;
    this.companionRootLayout = companionRootLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanionMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent shapes the root's layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanionMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the new root instead of the parent. With attachToParent
    // true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_companion_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanionMessageItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.companionItemLayout;
      LinearLayout companionItemLayout = rootView.findViewById(id);
      if (companionItemLayout == null) {
        break missingId;
      }

      id = R.id.companionLinkImageView;
      ImageView companionLinkImageView = rootView.findViewById(id);
      if (companionLinkImageView == null) {
        break missingId;
      }

      id = R.id.companionLinkPreviewContainer;
      // Two LinearLayout fields come from different ids. Each lookup's type must match the view
      // carrying that id, or the assignment throws ClassCastException.
      LinearLayout companionLinkPreviewContainer = rootView.findViewById(id);
      if (companionLinkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.companionLinkPreviewDescription;
      AppCompatTextView companionLinkPreviewDescription = rootView.findViewById(id);
      if (companionLinkPreviewDescription == null) {
        break missingId;
      }

      id = R.id.companionLinkPreviewTitle;
      AppCompatTextView companionLinkPreviewTitle = rootView.findViewById(id);
      if (companionLinkPreviewTitle == null) {
        break missingId;
      }

      id = R.id.companionMessage;
      AppCompatTextView companionMessage = rootView.findViewById(id);
      if (companionMessage == null) {
        break missingId;
      }

      id = R.id.companionRootLayout;
      FrameLayout companionRootLayout = rootView.findViewById(id);
      if (companionRootLayout == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout; the cast runs only after all nine lookups
      // succeed.
      return new ViewCompanionMessageItemBinding((ConstraintLayout) rootView, chatImage,
          companionItemLayout, companionLinkImageView, companionLinkPreviewContainer,
          companionLinkPreviewDescription, companionLinkPreviewTitle, companionMessage,
          companionRootLayout, username);
    }
    // Turns the id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
