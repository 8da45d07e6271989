/*
 * Inflates layout_search_view_chat and binds a back-arrow ImageButton, a clear-text ImageView and
 * searchChatsEditText under a FrameLayout root. Both inflate overloads route through the
 * three-argument form, which inflates detached and optionally attaches before calling bind. bind
 * looks the children up by id in order and throws NullPointerException naming the first that
 * cannot be found.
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

public final class LayoutSearchViewChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView clearTextImageView;

  @NonNull
  public final AppCompatEditText searchChatsEditText;

  private LayoutSearchViewChatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView clearTextImageView,
      @NonNull AppCompatEditText searchChatsEditText) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.clearTextImageView = clearTextImageView;
    this.searchChatsEditText = searchChatsEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added only through the addView below. That step assumes a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_view_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewChatBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run backArrowImageView, clearTextImageView, searchChatsEditText. A null at any
    // step breaks out with id naming that view, and the remaining lookups are skipped.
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

      id = R.id.searchChatsEditText;
      AppCompatEditText searchChatsEditText = rootView.findViewById(R.id.searchChatsEditText);
      if (searchChatsEditText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found. A different root type
      // throws ClassCastException at this point.
      return new LayoutSearchViewChatBinding((FrameLayout) rootView, backArrowImageView,
          clearTextImageView, searchChatsEditText);
    }
    // For example, if searchChatsEditText is not found, id holds its id, and getResourceName
    // supplies the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
