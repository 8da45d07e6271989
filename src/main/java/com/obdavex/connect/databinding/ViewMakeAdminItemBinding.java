/*
 * Binds a make-admin list item. bind finds an image view and a text view by id.
 * makeAdminItemLayout is the LinearLayout root itself, not a looked-up child. Either every
 * looked-up view is found and a holder is returned, or a NullPointerException names the first
 * missing id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMakeAdminItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final LinearLayout makeAdminItemLayout;

  @NonNull
  public final AppCompatTextView username;

  private ViewMakeAdminItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatImage,
      @NonNull LinearLayout makeAdminItemLayout, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.makeAdminItemLayout = makeAdminItemLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMakeAdminItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMakeAdminItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done after inflation so the root
    // is what bind receives, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_make_admin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMakeAdminItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // chat_image is checked before username; id always holds whichever lookup ran last.
    missingId: {
      id = R.id.chat_image;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step never breaks out. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout makeAdminItemLayout = (LinearLayout) rootView;

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The first and third arguments refer to the same view.
      return new ViewMakeAdminItemBinding((LinearLayout) rootView, chatImage, makeAdminItemLayout,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
