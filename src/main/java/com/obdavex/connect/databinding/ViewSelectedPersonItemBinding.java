/*
 * Wraps one inflated person-item layout, a ConstraintLayout root with two text views and two image
 * views, and keeps each child in a final field so callers reach it without searching again. Either
 * inflate overload builds the view tree and then hands it to bind. bind is the only place an
 * instance is created, and it either finds every child or throws.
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

public final class ViewSelectedPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adminTitle;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final AppCompatTextView username;

  private ViewSelectedPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adminTitle, @NonNull ImageView remove,
      @NonNull ImageView userAvatar, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.adminTitle = adminTitle;
    this.remove = remove;
    this.userAvatar = userAvatar;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent still supplies layout
    // parameters for the root but the attach happens by hand below; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_selected_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedPersonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and leave at the first absent view, so if both remove and
    // username are missing, only remove is reported.
    missingId: {
      id = R.id.admin_title;
      AppCompatTextView adminTitle = rootView.findViewById(id);
      if (adminTitle == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException instead of returning a binding.
      return new ViewSelectedPersonItemBinding((ConstraintLayout) rootView, adminTitle, remove,
          userAvatar, username);
    }
    // This is reached only through a break, and id still holds the failed lookup, so
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
