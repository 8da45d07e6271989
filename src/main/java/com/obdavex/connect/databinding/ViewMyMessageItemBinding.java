/*
 * Binds one message-bubble item laid out in a FrameLayout root: the message text, its
 * LinearLayout, and a link-preview block with image, title and description. bind resolves six
 * children by id and then reuses the root itself as myMessageRootLayout, so that field needs no
 * lookup and cannot be missing. The inflate overloads build the tree and pass it to bind.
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
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMyMessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final LinearLayout myMessageItemLayout;

  @NonNull
  public final ImageView myMessageLinkImageView;

  @NonNull
  public final LinearLayout myMessageLinkPreviewContainer;

  @NonNull
  public final AppCompatTextView myMessageLinkPreviewDescription;

  @NonNull
  public final AppCompatTextView myMessageLinkPreviewTitle;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final FrameLayout myMessageRootLayout;

  private ViewMyMessageItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView message,
      @NonNull LinearLayout myMessageItemLayout, @NonNull ImageView myMessageLinkImageView,
      @NonNull LinearLayout myMessageLinkPreviewContainer,
      @NonNull AppCompatTextView myMessageLinkPreviewDescription,
      @NonNull AppCompatTextView myMessageLinkPreviewTitle,
      @NonNull FrameLayout myMessageRootLayout) {
    this.rootView = rootView;
    this.message = message;
    this.myMessageItemLayout = myMessageItemLayout;
    this.myMessageLinkImageView = myMessageLinkImageView;
    this.myMessageLinkPreviewContainer = myMessageLinkPreviewContainer;
    this.myMessageLinkPreviewDescription = myMessageLinkPreviewDescription;
    this.myMessageLinkPreviewTitle = myMessageLinkPreviewTitle;
    this.myMessageRootLayout = myMessageRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value as
    // the new root rather than parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_my_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyMessageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Six children are looked up in order, and the first null one exits this block. With message
    // present but myMessageLinkImageView missing, the error names myMessageLinkImageView and the
    // later preview lookups are skipped.
    missingId: {
      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.myMessageItemLayout;
      LinearLayout myMessageItemLayout = (LinearLayout) rootView.findViewById(id);
      if (myMessageItemLayout == null) {
        break missingId;
      }

      id = R.id.myMessageLinkImageView;
      ImageView myMessageLinkImageView = (ImageView) rootView.findViewById(id);
      if (myMessageLinkImageView == null) {
        break missingId;
      }

      id = R.id.myMessageLinkPreviewContainer;
      LinearLayout myMessageLinkPreviewContainer = (LinearLayout) rootView.findViewById(id);
      if (myMessageLinkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.myMessageLinkPreviewDescription;
      AppCompatTextView myMessageLinkPreviewDescription = (AppCompatTextView) rootView.findViewById(id);
      if (myMessageLinkPreviewDescription == null) {
        break missingId;
      }

      id = R.id.myMessageLinkPreviewTitle;
      AppCompatTextView myMessageLinkPreviewTitle = (AppCompatTextView) rootView.findViewById(id);
      if (myMessageLinkPreviewTitle == null) {
        break missingId;
      }

      // There is no findViewById for this field; the root is cast directly. A root that is not a
      // FrameLayout throws ClassCastException here rather than the missing-view error.
      FrameLayout myMessageRootLayout = (FrameLayout) rootView;

      // rootView is in effect passed twice, once as the root and once as myMessageRootLayout, so
      // both fields point to the same FrameLayout.
      return new ViewMyMessageItemBinding((FrameLayout) rootView, message, myMessageItemLayout,
          myMessageLinkImageView, myMessageLinkPreviewContainer, myMessageLinkPreviewDescription,
          myMessageLinkPreviewTitle, myMessageRootLayout);
    }
    // getResourceName yields the full package-qualified name of the missing id, which the
    // exception message appends to its prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
