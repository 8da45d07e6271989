/*
 * Inflates the layout_notification_list_item resource and keeps direct references to its date and
 * title text views, its image view and its ConstraintLayout root, so callers need no repeated
 * findViewById lookups. Both inflate overloads end in bind, which resolves each child by id and
 * throws as soon as one cannot be found. The root also serves as notificationItemLayout. A binding
 * holds no state beyond these final view references.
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

public final class LayoutNotificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout notificationItemLayout;

  @NonNull
  public final AppCompatTextView title;

  private LayoutNotificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull ImageView image,
      @NonNull ConstraintLayout notificationItemLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.notificationItemLayout = notificationItemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached (third argument false), so the parent only supplies layout
    // parameters. Attaching happens through the explicit addView below, which means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw below, with id
    // still holding the view that was sought. Reaching the return means all three lookups
    // succeeded.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because notificationItemLayout is the root itself. This cast, and the
      // one in the return, throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout notificationItemLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotificationListItemBinding((ConstraintLayout) rootView, date, image,
          notificationItemLayout, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a failed
    // title lookup reports the title id by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
