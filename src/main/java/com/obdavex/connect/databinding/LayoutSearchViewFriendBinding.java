/*
 * Inflates layout_search_view_friend and binds a back-arrow ImageButton, a clear-text ImageView
 * and an edit text field named searchMembersEditText, all under a FrameLayout root. The
 * parameterless inflate forwards with no parent and no attachment. The full inflate creates the
 * view detached, adds it to the parent on request and passes it to bind. bind resolves the three
 * children in a fixed order and throws with the resource name of the first one it cannot find.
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

public final class LayoutSearchViewFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView clearTextImageView;

  @NonNull
  public final AppCompatEditText searchMembersEditText;

  private LayoutSearchViewFriendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView clearTextImageView,
      @NonNull AppCompatEditText searchMembersEditText) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.clearTextImageView = clearTextImageView;
    this.searchMembersEditText = searchMembersEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent supplies only layout
    // parameters. The manual addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_view_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewFriendBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Order is backArrowImageView, clearTextImageView, searchMembersEditText. If the clear icon is
    // absent, the edit text lookup never runs and only the clear icon's id is reported.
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

      id = R.id.searchMembersEditText;
      AppCompatEditText searchMembersEditText = rootView.findViewById(R.id.searchMembersEditText);
      if (searchMembersEditText == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs after all three lookups succeed. A root of any other
      // type throws ClassCastException here rather than the absent-view error.
      return new LayoutSearchViewFriendBinding((FrameLayout) rootView, backArrowImageView,
          clearTextImageView, searchMembersEditText);
    }
    // id holds the failed lookup's id; getResourceName renders it as package:type/entry so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
