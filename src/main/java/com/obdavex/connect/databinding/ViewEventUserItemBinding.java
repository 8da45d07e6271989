/*
 * Gives typed access to the chat image, heart image and username text of the view_event_user_item
 * layout, which has a ConstraintLayout root. Both inflate overloads funnel into bind. bind looks
 * up chat_image, heart and username in that order and constructs the binding only if all three
 * exist.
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

public final class ViewEventUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final AppCompatTextView username;

  private ViewEventUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatImage, @NonNull ImageView heart, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.heart = heart;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventUserItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The resource ID is chat_image while the field is chatImage, so searching the layout for
      // the field name will not find this view.
      id = R.id.chat_image;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a wrong root
      // type is reported only when no ID is missing.
      return new ViewEventUserItemBinding((ConstraintLayout) rootView, chatImage, heart, username);
    }
    // id still holds the ID that failed, e.g. heart if chat_image was found and heart was not;
    // username is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
