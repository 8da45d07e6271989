/*
 * Binds the notification list header, a frame layout wrapping one title text view. Unlike the feed
 * filter header binding, the text view here is found under the root by ID rather than being the
 * root, and bind throws with its resource name if it is absent. inflate inflates the layout,
 * attaches it if asked, and calls bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutNotificationListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Obtained by a lookup under the root, not by casting the root itself.
   */
  @NonNull
  public final AppCompatTextView title;

  private LayoutNotificationListHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_notification_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationListHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title;
      // Setting id before the lookup lets the error path name R.id.title if this view is missing.
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The frame layout cast runs only after the title was found, and it throws
      // ClassCastException for any other root type.
      return new LayoutNotificationListHeaderItemBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
