/*
 * Wraps an inflated accepted-event card so callers reach its four text views through typed fields
 * instead of repeated lookups. Either inflate overload builds the tree from
 * layout_accepted_event_item and hands it to bind, which checks every required child and builds
 * the instance. bind can also be called directly on a view inflated elsewhere. The root card is
 * stored twice: as the private root that getRoot returns and as the public cardViewContainer.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class LayoutAcceptedEventItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView typeAndHost;

  private LayoutAcceptedEventItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewContainer, @NonNull AppCompatTextView location,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView typeAndHost) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.location = location;
    this.name = name;
    this.time = time;
    this.typeAndHost = typeAndHost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptedEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcceptedEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. Attaching is
    // done by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_accepted_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcceptedEventItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than with the missing-ID error.
    CardView cardViewContainer = (CardView) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if name and time are both absent, the message
    // reports name and time is never searched.
    missingId: {
      id = R.id.location;
      AppCompatTextView location = rootView.findViewById(id);
      if (location == null) {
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

      id = R.id.typeAndHost;
      AppCompatTextView typeAndHost = rootView.findViewById(id);
      if (typeAndHost == null) {
        break missingId;
      }

      return new LayoutAcceptedEventItemBinding((CardView) rootView, cardViewContainer, location,
          name, time, typeAndHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
