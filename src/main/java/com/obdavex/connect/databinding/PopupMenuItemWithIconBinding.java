/*
 * Binds the popup_menu_item_with_icon layout: an icon image and a text view under a
 * ConstraintLayout root. Both inflate overloads lead into bind. bind looks up popupItemIcon and
 * then popupMenuItemTextView by ID and builds the holder only if both are found. Otherwise it
 * throws, naming the first one that was not found.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class PopupMenuItemWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popupItemIcon;

  @NonNull
  public final AppCompatTextView popupMenuItemTextView;

  private PopupMenuItemWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popupItemIcon, @NonNull AppCompatTextView popupMenuItemTextView) {
    this.rootView = rootView;
    this.popupItemIcon = popupItemIcon;
    this.popupMenuItemTextView = popupMenuItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so parent supplies only layout params; the optional attach
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_item_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuItemWithIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before checking for null, so a break leaves the failing ID
    // available to the message code after the block. If the icon is missing, the text view is
    // never looked up.
    missingId: {
      id = R.id.popupItemIcon;
      ImageView popupItemIcon = rootView.findViewById(id);
      if (popupItemIcon == null) {
        break missingId;
      }

      id = R.id.popupMenuItemTextView;
      AppCompatTextView popupMenuItemTextView = rootView.findViewById(id);
      if (popupMenuItemTextView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new PopupMenuItemWithIconBinding((ConstraintLayout) rootView, popupItemIcon,
          popupMenuItemTextView);
    }
    // The integer ID is turned into its resource name so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
