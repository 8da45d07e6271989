/*
 * Binds the view_feed_event_item layout, whose LinearLayout root holds texts and images plus a
 * nested section bound through LayoutEventItem1Binding. The inflate overloads inflate the layout
 * and call bind. bind resolves the direct children by ID and wraps the nested section's view in
 * its own binding partway through the lookups. It then stores the root twice, as rootView and as
 * feedEventItemRoot. A missing ID ends bind with a NullPointerException naming that ID.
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

public final class ViewFeedEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView created;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final ImageView eventHeart;

  /**
   * A nested binding rather than a view; its children are reached through this object, and its
   * root is the view found under eventItemLayout.
   */
  @NonNull
  public final LayoutEventItem1Binding eventItemLayout;

  @NonNull
  public final ImageView eventOptionsImageView;

  @NonNull
  public final ImageView eventUserImage;

  @NonNull
  public final AppCompatTextView eventUsername;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout feedEventItemRoot;

  private ViewFeedEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView created, @NonNull ImageView editImageView,
      @NonNull ImageView eventHeart, @NonNull LayoutEventItem1Binding eventItemLayout,
      @NonNull ImageView eventOptionsImageView, @NonNull ImageView eventUserImage,
      @NonNull AppCompatTextView eventUsername, @NonNull LinearLayout feedEventItemRoot) {
    this.rootView = rootView;
    this.created = created;
    this.editImageView = editImageView;
    this.eventHeart = eventHeart;
    this.eventItemLayout = eventItemLayout;
    this.eventOptionsImageView = eventOptionsImageView;
    this.eventUserImage = eventUserImage;
    this.eventUsername = eventUsername;
    this.feedEventItemRoot = feedEventItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case; attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedEventItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.created;
      AppCompatTextView created = rootView.findViewById(id);
      if (created == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = rootView.findViewById(id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.eventHeart;
      ImageView eventHeart = rootView.findViewById(id);
      if (eventHeart == null) {
        break missingId;
      }

      id = R.id.eventItemLayout;
      // Found as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View eventItemLayout = rootView.findViewById(id);
      if (eventItemLayout == null) {
        break missingId;
      }
      // Called before the remaining lookups, so any exception from the nested bind propagates
      // before eventOptionsImageView, eventUserImage and eventUsername are checked.
      LayoutEventItem1Binding binding_eventItemLayout = LayoutEventItem1Binding.bind(eventItemLayout);

      id = R.id.eventOptionsImageView;
      ImageView eventOptionsImageView = rootView.findViewById(id);
      if (eventOptionsImageView == null) {
        break missingId;
      }

      id = R.id.eventUserImage;
      ImageView eventUserImage = rootView.findViewById(id);
      if (eventUserImage == null) {
        break missingId;
      }

      id = R.id.eventUsername;
      AppCompatTextView eventUsername = rootView.findViewById(id);
      if (eventUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here,
      // after all the ID checks have passed.
      LinearLayout feedEventItemRoot = (LinearLayout) rootView;

      return new ViewFeedEventItemBinding((LinearLayout) rootView, created, editImageView, eventHeart,
          binding_eventItemLayout, eventOptionsImageView, eventUserImage, eventUsername,
          feedEventItemRoot);
    }
    // id names the failed lookup; for example, if created, editImageView and eventHeart resolve
    // but eventItemLayout does not, eventItemLayout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
