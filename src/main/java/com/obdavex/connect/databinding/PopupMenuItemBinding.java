/*
 * Binds the popup_menu_item layout, whose root is itself the text view, so there is no child
 * lookup and nothing can be missing. bind only checks for null and casts the root, and both
 * inflate overloads lead there.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class PopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This field refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final AppCompatTextView popupMenuItemTextView;

  private PopupMenuItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView popupMenuItemTextView) {
    this.rootView = rootView;
    this.popupMenuItemTextView = popupMenuItemTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with its own message, because there is no child lookup later to
    // catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked; a root that is not an AppCompatTextView throws ClassCastException
    // here.
    AppCompatTextView popupMenuItemTextView = (AppCompatTextView) rootView;

    return new PopupMenuItemBinding((AppCompatTextView) rootView, popupMenuItemTextView);
  }
}
