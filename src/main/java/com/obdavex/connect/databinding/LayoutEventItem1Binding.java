/*
 * Binds the layout_event_item_1 feed entry, which carries an image, name, time, location, a label,
 * a happening-now marker, a conference link, and a join-online button with its divider. inflate
 * creates the tree, and bind resolves all nine children beneath the root LinearLayout in
 * declaration order before constructing the binding. The first child not found aborts with a
 * NullPointerException naming its resource. Holding the fields lets screen code fill an entry
 * without repeated searches, and getRoot returns the root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutEventItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conferenceLinkFeedEvent;

  @NonNull
  public final TextView happeningNowFeedEvent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton joinOnlineButtonFeedEvent;

  @NonNull
  public final View joinOnlineDividerEventFeed;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView obdavexLabel;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  private LayoutEventItem1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView conferenceLinkFeedEvent, @NonNull TextView happeningNowFeedEvent,
      @NonNull ImageView image, @NonNull MaterialButton joinOnlineButtonFeedEvent,
      @NonNull View joinOnlineDividerEventFeed, @NonNull AppCompatTextView location,
      @NonNull AppCompatTextView obdavexLabel, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.conferenceLinkFeedEvent = conferenceLinkFeedEvent;
    this.happeningNowFeedEvent = happeningNowFeedEvent;
    this.image = image;
    this.joinOnlineButtonFeedEvent = joinOnlineButtonFeedEvent;
    this.joinOnlineDividerEventFeed = joinOnlineDividerEventFeed;
    this.location = location;
    this.obdavexLabel = obdavexLabel;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent contributes only layout parameters. The
    // addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventItem1Binding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence, each assigning id first. With image and time both absent, for
    // example, the sequence stops at image, the third lookup, and time is never searched.
    missingId: {
      id = R.id.conferenceLinkFeedEvent;
      TextView conferenceLinkFeedEvent = rootView.findViewById(id);
      if (conferenceLinkFeedEvent == null) {
        break missingId;
      }

      id = R.id.happeningNowFeedEvent;
      TextView happeningNowFeedEvent = rootView.findViewById(id);
      if (happeningNowFeedEvent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.joinOnlineButtonFeedEvent;
      MaterialButton joinOnlineButtonFeedEvent = rootView.findViewById(id);
      if (joinOnlineButtonFeedEvent == null) {
        break missingId;
      }

      id = R.id.joinOnlineDividerEventFeed;
      // The divider is typed as plain View, so a view of any class with this ID satisfies the
      // lookup. For the typed children, a class mismatch raises ClassCastException.
      View joinOnlineDividerEventFeed = rootView.findViewById(id);
      if (joinOnlineDividerEventFeed == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.obdavexLabel;
      AppCompatTextView obdavexLabel = rootView.findViewById(id);
      if (obdavexLabel == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine children are found, so when a child is also
      // missing, the missing child is reported before a wrong root type.
      return new LayoutEventItem1Binding((LinearLayout) rootView, conferenceLinkFeedEvent,
          happeningNowFeedEvent, image, joinOnlineButtonFeedEvent, joinOnlineDividerEventFeed,
          location, obdavexLabel, name, time);
    }
    // The error text joins the fixed prefix with the resource name of whichever ID broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
