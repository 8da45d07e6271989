/*
 * Inflates layout_search_view_place and binds a back-arrow ImageButton, a clear-text ImageView and
 * searchPlaceEditText under a FrameLayout root. Both inflate overloads lead to the three-argument
 * version, which inflates detached, attaches to the parent only on request and then calls bind.
 * bind looks up each child by id and throws NullPointerException naming the first that cannot be
 * found.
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

public final class LayoutSearchViewPlaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView clearTextImageView;

  @NonNull
  public final AppCompatEditText searchPlaceEditText;

  private LayoutSearchViewPlaceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull ImageView clearTextImageView,
      @NonNull AppCompatEditText searchPlaceEditText) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.clearTextImageView = clearTextImageView;
    this.searchPlaceEditText = searchPlaceEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The addView below attaches it, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_view_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewPlaceBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups proceed backArrowImageView, clearTextImageView, searchPlaceEditText. The first null
    // breaks out, leaving id set to that view so only it is named.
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

      id = R.id.searchPlaceEditText;
      AppCompatEditText searchPlaceEditText = rootView.findViewById(R.id.searchPlaceEditText);
      if (searchPlaceEditText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-FrameLayout root then throws
      // ClassCastException instead of the absent-view exception.
      return new LayoutSearchViewPlaceBinding((FrameLayout) rootView, backArrowImageView,
          clearTextImageView, searchPlaceEditText);
    }
    // For example, a failed searchPlaceEditText lookup leaves id as that view's id, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
