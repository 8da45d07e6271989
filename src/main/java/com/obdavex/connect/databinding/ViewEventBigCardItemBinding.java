/*
 * Binds the large event card layout, a CardView tree, to typed fields for its text, images,
 * buttons and the nested attending-users section. inflate creates the tree from
 * R.layout.view_event_big_card_item and hands it to bind. bind resolves each id in turn and
 * throws, naming the first id not found. The closeFriendsLayout view is wrapped in its own
 * ViewAttendingUsersNewBinding, so its children are reached through that nested binding.
 * cardViewContainer and the private root are the same CardView object.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEventBigCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView. bind takes it from a cast of the root rather than from a
   * lookup, so it is present whenever a binding exists.
   */
  @NonNull
  public final CardView cardViewContainer;

  /**
   * Nested binding for the attending-users sub-layout; its own views are reached through this
   * object's fields.
   */
  @NonNull
  public final ViewAttendingUsersNewBinding closeFriendsLayout;

  @NonNull
  public final AppCompatTextView conferenceLinkBigCard;

  @NonNull
  public final ConstraintLayout constraintLayoutHolder;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final AppCompatTextView eventLabel;

  @NonNull
  public final AppCompatTextView happeningNowBigCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton joinOnline;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView obdavexLabel;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView labels, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView smallRsvpButton;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView typeAndHost;

  private ViewEventBigCardItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewContainer, @NonNull ViewAttendingUsersNewBinding closeFriendsLayout,
      @NonNull AppCompatTextView conferenceLinkBigCard,
      @NonNull ConstraintLayout constraintLayoutHolder, @NonNull ImageView editButton,
      @NonNull AppCompatTextView eventLabel, @NonNull AppCompatTextView happeningNowBigCard,
      @NonNull ImageView image, @NonNull MaterialButton joinOnline,
      @NonNull AppCompatTextView location, @NonNull AppCompatTextView obdavexLabel,
      @NonNull AppCompatTextView name, @NonNull TextView smallRsvpButton,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView typeAndHost) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.closeFriendsLayout = closeFriendsLayout;
    this.conferenceLinkBigCard = conferenceLinkBigCard;
    this.constraintLayoutHolder = constraintLayoutHolder;
    this.editButton = editButton;
    this.eventLabel = eventLabel;
    this.happeningNowBigCard = happeningNowBigCard;
    this.image = image;
    this.joinOnline = joinOnline;
    this.location = location;
    this.obdavexLabel = obdavexLabel;
    this.name = name;
    this.smallRsvpButton = smallRsvpButton;
    this.time = time;
    this.typeAndHost = typeAndHost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventBigCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventBigCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params and is added separately
    // below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_big_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventBigCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as cardViewContainer. This cast runs before any lookup, so a root that is
      // not a CardView throws ClassCastException instead of the missing-view error.
      CardView cardViewContainer = (CardView) rootView;

      id = R.id.closeFriendsLayout;
      // Looked up as a plain View because the nested binding below gives types to its children.
      View closeFriendsLayout = rootView.findViewById(R.id.closeFriendsLayout);
      if (closeFriendsLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so any exception from
      // its bind surfaces before later ids in this card are looked at.
      ViewAttendingUsersNewBinding binding_closeFriendsLayout = ViewAttendingUsersNewBinding.bind(closeFriendsLayout);

      id = R.id.conferenceLinkBigCard;
      AppCompatTextView conferenceLinkBigCard = rootView.findViewById(R.id.conferenceLinkBigCard);
      if (conferenceLinkBigCard == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHolder;
      ConstraintLayout constraintLayoutHolder = rootView.findViewById(R.id.constraintLayoutHolder);
      if (constraintLayoutHolder == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = rootView.findViewById(R.id.editButton);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.eventLabel;
      AppCompatTextView eventLabel = rootView.findViewById(R.id.eventLabel);
      if (eventLabel == null) {
        break missingId;
      }

      id = R.id.happeningNowBigCard;
      AppCompatTextView happeningNowBigCard = rootView.findViewById(R.id.happeningNowBigCard);
      if (happeningNowBigCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.joinOnline;
      MaterialButton joinOnline = rootView.findViewById(R.id.joinOnline);
      if (joinOnline == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.obdavexLabel;
      AppCompatTextView obdavexLabel = rootView.findViewById(R.id.obdavexLabel);
      if (obdavexLabel == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.smallRsvpButton;
      TextView smallRsvpButton = rootView.findViewById(R.id.smallRsvpButton);
      if (smallRsvpButton == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.typeAndHost;
      AppCompatTextView typeAndHost = rootView.findViewById(R.id.typeAndHost);
      if (typeAndHost == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root appears twice in effect,
      // once as rootView and once as cardViewContainer.
      return new ViewEventBigCardItemBinding((CardView) rootView, cardViewContainer,
          binding_closeFriendsLayout, conferenceLinkBigCard, constraintLayoutHolder, editButton,
          eventLabel, happeningNowBigCard, image, joinOnline, location, obdavexLabel, name,
          smallRsvpButton, time, typeAndHost);
    }
    // Only a break reaches this line, and id holds the id whose lookup returned null. For example,
    // a layout lacking joinOnline stops at the eighth lookup and reports joinOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
