/*
 * Gives typed access to the feed filter item row, a linear layout holding an image view and a text
 * view. Inflating goes through bind, which finds each required child by ID. It either returns a
 * wrapper holding all of them or throws, naming the first child not found.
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

public final class LayoutFeedFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eye;

  /**
   * This is the same object as the root view; bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout feedFilterItemRootLayout;

  @NonNull
  public final AppCompatTextView name;

  private LayoutFeedFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView eye,
      @NonNull LinearLayout feedFilterItemRootLayout, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.eye = eye;
    this.feedFilterItemRootLayout = feedFilterItemRootLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true the view is added
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_feed_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedFilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.eye;
      // findViewById searches the root and its descendants. id is updated before each lookup so
      // the error below can name the view that was missing.
      ImageView eye = rootView.findViewById(R.id.eye);
      if (eye == null) {
        break missingId;
      }

      LinearLayout feedFilterItemRootLayout = (LinearLayout) rootView;

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new LayoutFeedFilterItemBinding((LinearLayout) rootView, eye,
          feedFilterItemRootLayout, name);
    }
    // This is reached only when a lookup returned null. For example, if the layout lacked the name
    // view, id still holds R.id.name and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
