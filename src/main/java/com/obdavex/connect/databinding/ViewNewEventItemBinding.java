/*
 * Binds the view_new_event_item layout, whose root is a CardView, to fourteen typed child fields
 * that include TextViews, ImageViews, a MaterialButton, a ConstraintLayout Group and a divider
 * View. Both inflate overloads end in bind. bind looks up thirteen of the children by id in order
 * and throws a NullPointerException naming the first absent id. eventContainer is the exception:
 * bind takes it as the root itself instead of looking it up, so it and rootView are the same
 * object and can never be reported missing. Only bind calls the private constructor.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewNewEventItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final TextView eventAdress;

  @NonNull
  public final TextView eventConferenceLink;

  /**
   * Not looked up by id: it is the root CardView, so changing this view also changes what getRoot
   * returns.
   */
  @NonNull
  public final CardView eventContainer;

  @NonNull
  public final TextView eventHost;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView happeningNow;

  @NonNull
  public final MaterialButton joinOnlineButtonCard;

  @NonNull
  public final View joinOnlineDivider;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, not just
   * to the Group itself.
   */
  @NonNull
  public final Group joinOnlineGroup;

  /**
   * Typed as TextView despite its name, because bind assigns the lookup result to a TextView
   * variable.
   */
  @NonNull
  public final TextView rsvpButton;

  private ViewNewEventItemBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull TextView date, @NonNull ImageView editImageView, @NonNull TextView eventAdress,
      @NonNull TextView eventConferenceLink, @NonNull CardView eventContainer,
      @NonNull TextView eventHost, @NonNull ImageView eventImage, @NonNull TextView eventName,
      @NonNull TextView happeningNow, @NonNull MaterialButton joinOnlineButtonCard,
      @NonNull View joinOnlineDivider, @NonNull Group joinOnlineGroup,
      @NonNull TextView rsvpButton) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.date = date;
    this.editImageView = editImageView;
    this.eventAdress = eventAdress;
    this.eventConferenceLink = eventConferenceLink;
    this.eventContainer = eventContainer;
    this.eventHost = eventHost;
    this.eventImage = eventImage;
    this.eventName = eventName;
    this.happeningNow = happeningNow;
    this.joinOnlineButtonCard = joinOnlineButtonCard;
    this.joinOnlineDivider = joinOnlineDivider;
    this.joinOnlineGroup = joinOnlineGroup;
    this.rsvpButton = rsvpButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached with no parent layout params; callers attaching later should use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the result is the card itself; with the flag set, a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.view_new_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewEventItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, e.g.
      // absent cardView2 and date reports cardView2.
      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = rootView.findViewById(id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.eventAdress;
      TextView eventAdress = rootView.findViewById(id);
      if (eventAdress == null) {
        break missingId;
      }

      id = R.id.eventConferenceLink;
      TextView eventConferenceLink = rootView.findViewById(id);
      if (eventConferenceLink == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it adds no missing-view check, and a
      // non-CardView root throws ClassCastException here first.
      CardView eventContainer = (CardView) rootView;

      id = R.id.eventHost;
      TextView eventHost = rootView.findViewById(id);
      if (eventHost == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = rootView.findViewById(id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.happeningNow;
      TextView happeningNow = rootView.findViewById(id);
      if (happeningNow == null) {
        break missingId;
      }

      id = R.id.joinOnlineButtonCard;
      // findViewById is generic, so if the view with this id is not a MaterialButton the
      // assignment throws ClassCastException rather than returning null.
      MaterialButton joinOnlineButtonCard = rootView.findViewById(id);
      if (joinOnlineButtonCard == null) {
        break missingId;
      }

      id = R.id.joinOnlineDivider;
      View joinOnlineDivider = rootView.findViewById(id);
      if (joinOnlineDivider == null) {
        break missingId;
      }

      id = R.id.joinOnlineGroup;
      Group joinOnlineGroup = rootView.findViewById(id);
      if (joinOnlineGroup == null) {
        break missingId;
      }

      id = R.id.rsvpButton;
      TextView rsvpButton = rootView.findViewById(id);
      if (rsvpButton == null) {
        break missingId;
      }

      // rootView and eventContainer go in as the same object, keeping getRoot() and eventContainer
      // interchangeable.
      return new ViewNewEventItemBinding((CardView) rootView, cardView2, date, editImageView,
          eventAdress, eventConferenceLink, eventContainer, eventHost, eventImage, eventName,
          happeningNow, joinOnlineButtonCard, joinOnlineDivider, joinOnlineGroup, rsvpButton);
    }
    // Reached only through a break; id then holds the last id tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
