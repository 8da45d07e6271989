/*
 * Binds a list-item layout with a ConstraintLayout root holding two image views and two text
 * views, each found once by id and kept in a final field. Both inflate overloads build the tree
 * and call bind. bind returns a binding only when all four children are found, and otherwise
 * throws naming the first missing one.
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

public final class ViewTelegramListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView friendImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  private ViewTelegramListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView friendImage, @NonNull TextView name, @NonNull TextView position) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.friendImage = friendImage;
    this.name = name;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTelegramListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTelegramListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches; the manual addView
    // below runs only for a true attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_telegram_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTelegramListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups go avatar, friendImage, name, position, and the block stops at the first null,
    // so a layout lacking both name and position reports only name.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.friendImage;
      ImageView friendImage = rootView.findViewById(id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws on this cast after all
      // four lookups have passed.
      return new ViewTelegramListItemBinding((ConstraintLayout) rootView, avatar, friendImage, name,
          position);
    }
    // Only a break reaches this line, with id still holding the lookup that returned null, which
    // getResourceName expands into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
