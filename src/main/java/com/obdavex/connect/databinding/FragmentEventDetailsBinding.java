/*
 * Holds typed references to the id-carrying views of the event details layout, so callers reach
 * its back, edit, flag, RSVP, invite, join-online, review and comment controls without repeated
 * lookups. Instances come only from bind, called directly on an inflated tree or through the
 * inflate overloads, which inflate the layout and then delegate to bind. bind looks up each id in
 * a fixed order and wraps the two included sub-layouts in their own binding types. It then either
 * returns a binding holding every reference or throws naming the first id it could not find. All
 * fields are final and set once, so a binding stays tied to one view tree.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;
import com.obdavex.connect.features.event_review.ui.SmallReviewStarsView;

/**
 * Implements ViewBinding so code written for any binding can reach the layout's top view through
 * getRoot; the constructor is private, so bind is the single way to get an instance.
 */
public final class FragmentEventDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout; kept private and exposed only through getRoot. bind casts the passed
   * root to ConstraintLayout, so a tree with another top type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final MaterialButton bigInviteGuestsButton;

  @NonNull
  public final MaterialButton bigRsvpButton;

  /**
   * Holds the binding of the included comments sub-layout, not a plain view; bind builds it from
   * the view found under this id, and the comment views are reached through it.
   */
  @NonNull
  public final ViewEventDetailsCommentsBinding commentsSection;

  @NonNull
  public final ImageView conferenceImage;

  @NonNull
  public final AppCompatTextView conferenceLink;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final AppCompatTextView detailsHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton editImageView;

  @NonNull
  public final ImageButton flagImageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final ImageView inviteFriendsImage;

  @NonNull
  public final TextView invitedAmount;

  @NonNull
  public final TextView invitedAmountSmall;

  /**
   * Same pattern as commentsSection: a ViewGuestsGoingBinding wrapping the included view found
   * under this id.
   */
  @NonNull
  public final ViewGuestsGoingBinding invitedUsersHolder;

  @NonNull
  public final MaterialButton joinOnline;

  @NonNull
  public final MaterialButton joinOnlineSmall;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView locationDescription;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final MaterialButton openPremiumLinkButton;

  /**
   * A ConstraintLayout found by id inside the tree; it is a different object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton readMore;

  @NonNull
  public final MaterialButton rsvp;

  @NonNull
  public final TextView rsvpToGetLink;

  @NonNull
  public final TextView smallRsvpButton;

  @NonNull
  public final SmallReviewStarsView starsSection;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView timeZone;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * A ConstraintLayout Barrier, a layout helper with no content of its own, placed according to
   * the views it references.
   */
  @NonNull
  public final Barrier usersAmountBarrier;

  @NonNull
  public final MaterialButton writeReview;

  private FragmentEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull MaterialButton bigInviteGuestsButton,
      @NonNull MaterialButton bigRsvpButton, @NonNull ViewEventDetailsCommentsBinding commentsSection,
      @NonNull ImageView conferenceImage, @NonNull AppCompatTextView conferenceLink,
      @NonNull AppCompatTextView description, @NonNull View detailsDivider,
      @NonNull AppCompatTextView detailsHeader, @NonNull View divider,
      @NonNull ImageButton editImageView, @NonNull ImageButton flagImageView,
      @NonNull ImageView image, @NonNull MaterialButton inviteButton,
      @NonNull ImageView inviteFriendsImage, @NonNull TextView invitedAmount,
      @NonNull TextView invitedAmountSmall, @NonNull ViewGuestsGoingBinding invitedUsersHolder,
      @NonNull MaterialButton joinOnline, @NonNull MaterialButton joinOnlineSmall,
      @NonNull AppCompatTextView location, @NonNull AppCompatTextView locationDescription,
      @NonNull ScrollView mainScrollView, @NonNull MaterialButton openPremiumLinkButton,
      @NonNull ConstraintLayout profileContainer, @NonNull ProgressBar progress,
      @NonNull MaterialButton readMore, @NonNull MaterialButton rsvp,
      @NonNull TextView rsvpToGetLink, @NonNull TextView smallRsvpButton,
      @NonNull SmallReviewStarsView starsSection, @NonNull AppCompatTextView time,
      @NonNull TextView timeZone, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView userName, @NonNull Barrier usersAmountBarrier,
      @NonNull MaterialButton writeReview) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.bigInviteGuestsButton = bigInviteGuestsButton;
    this.bigRsvpButton = bigRsvpButton;
    this.commentsSection = commentsSection;
    this.conferenceImage = conferenceImage;
    this.conferenceLink = conferenceLink;
    this.description = description;
    this.detailsDivider = detailsDivider;
    this.detailsHeader = detailsHeader;
    this.divider = divider;
    this.editImageView = editImageView;
    this.flagImageView = flagImageView;
    this.image = image;
    this.inviteButton = inviteButton;
    this.inviteFriendsImage = inviteFriendsImage;
    this.invitedAmount = invitedAmount;
    this.invitedAmountSmall = invitedAmountSmall;
    this.invitedUsersHolder = invitedUsersHolder;
    this.joinOnline = joinOnline;
    this.joinOnlineSmall = joinOnlineSmall;
    this.location = location;
    this.locationDescription = locationDescription;
    this.mainScrollView = mainScrollView;
    this.openPremiumLinkButton = openPremiumLinkButton;
    this.profileContainer = profileContainer;
    this.progress = progress;
    this.readMore = readMore;
    this.rsvp = rsvp;
    this.rsvpToGetLink = rsvpToGetLink;
    this.smallRsvpButton = smallRsvpButton;
    this.starsSection = starsSection;
    this.time = time;
    this.timeZone = timeZone;
    this.title = title;
    this.userName = userName;
    this.usersAmountBarrier = usersAmountBarrier;
    this.writeReview = writeReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout attributes have no container to become
    // LayoutParams for, and the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches LayoutInflater only so the root's layout attributes become LayoutParams
   * suited to it. The inflater is always told not to attach; attaching happens afterwards through
   * addView. A null parent with attachToParent true therefore fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root, not on the parent, so lookups stay inside this layout even
    // after it is attached.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree carries these ids, for example a view inflated elsewhere. The
   * cast of the root to ConstraintLayout happens only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Labeled block used as a single exit: a failed lookup breaks out with id still holding the id
    // just tried, and only a full pass reaches the return inside. Because lookups run in this
    // order, the earliest missing view is the one reported, e.g. with both description and title
    // absent, description is named.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.bigInviteGuestsButton;
      MaterialButton bigInviteGuestsButton = rootView.findViewById(id);
      if (bigInviteGuestsButton == null) {
        break missingId;
      }

      id = R.id.bigRsvpButton;
      MaterialButton bigRsvpButton = rootView.findViewById(id);
      if (bigRsvpButton == null) {
        break missingId;
      }

      // An include is found by its id like any other view; only that outer view is null-checked
      // here, and the views inside it are left to ViewEventDetailsCommentsBinding.bind.
      id = R.id.commentsSection;
      View commentsSection = rootView.findViewById(id);
      if (commentsSection == null) {
        break missingId;
      }
      ViewEventDetailsCommentsBinding binding_commentsSection = ViewEventDetailsCommentsBinding.bind(commentsSection);

      id = R.id.conferenceImage;
      ImageView conferenceImage = rootView.findViewById(id);
      if (conferenceImage == null) {
        break missingId;
      }

      id = R.id.conferenceLink;
      AppCompatTextView conferenceLink = rootView.findViewById(id);
      if (conferenceLink == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsDivider;
      View detailsDivider = rootView.findViewById(id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.detailsHeader;
      AppCompatTextView detailsHeader = rootView.findViewById(id);
      if (detailsHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageButton editImageView = rootView.findViewById(id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.flagImageView;
      ImageButton flagImageView = rootView.findViewById(id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      MaterialButton inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteFriendsImage;
      ImageView inviteFriendsImage = rootView.findViewById(id);
      if (inviteFriendsImage == null) {
        break missingId;
      }

      id = R.id.invitedAmount;
      TextView invitedAmount = rootView.findViewById(id);
      if (invitedAmount == null) {
        break missingId;
      }

      id = R.id.invitedAmountSmall;
      TextView invitedAmountSmall = rootView.findViewById(id);
      if (invitedAmountSmall == null) {
        break missingId;
      }

      id = R.id.invitedUsersHolder;
      View invitedUsersHolder = rootView.findViewById(id);
      if (invitedUsersHolder == null) {
        break missingId;
      }
      // Wrapped in the same way as commentsSection, so the field exposes the nested binding rather
      // than the raw view.
      ViewGuestsGoingBinding binding_invitedUsersHolder = ViewGuestsGoingBinding.bind(invitedUsersHolder);

      id = R.id.joinOnline;
      MaterialButton joinOnline = rootView.findViewById(id);
      if (joinOnline == null) {
        break missingId;
      }

      id = R.id.joinOnlineSmall;
      MaterialButton joinOnlineSmall = rootView.findViewById(id);
      if (joinOnlineSmall == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationDescription;
      AppCompatTextView locationDescription = rootView.findViewById(id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.openPremiumLinkButton;
      MaterialButton openPremiumLinkButton = rootView.findViewById(id);
      if (openPremiumLinkButton == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.readMore;
      MaterialButton readMore = rootView.findViewById(id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.rsvp;
      MaterialButton rsvp = rootView.findViewById(id);
      if (rsvp == null) {
        break missingId;
      }

      id = R.id.rsvpToGetLink;
      TextView rsvpToGetLink = rootView.findViewById(id);
      if (rsvpToGetLink == null) {
        break missingId;
      }

      id = R.id.smallRsvpButton;
      TextView smallRsvpButton = rootView.findViewById(id);
      if (smallRsvpButton == null) {
        break missingId;
      }

      id = R.id.starsSection;
      SmallReviewStarsView starsSection = rootView.findViewById(id);
      if (starsSection == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeZone;
      TextView timeZone = rootView.findViewById(id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.usersAmountBarrier;
      Barrier usersAmountBarrier = rootView.findViewById(id);
      if (usersAmountBarrier == null) {
        break missingId;
      }

      id = R.id.writeReview;
      MaterialButton writeReview = rootView.findViewById(id);
      if (writeReview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and many share a type,
      // for example MaterialButton, so a swap against the constructor's parameter order would
      // still compile.
      return new FragmentEventDetailsBinding((ConstraintLayout) rootView, backArrowImageView,
          bigInviteGuestsButton, bigRsvpButton, binding_commentsSection, conferenceImage,
          conferenceLink, description, detailsDivider, detailsHeader, divider, editImageView,
          flagImageView, image, inviteButton, inviteFriendsImage, invitedAmount, invitedAmountSmall,
          binding_invitedUsersHolder, joinOnline, joinOnlineSmall, location, locationDescription,
          mainScrollView, openPremiumLinkButton, profileContainer, progress, readMore, rsvp,
          rsvpToGetLink, smallRsvpButton, starsSection, time, timeZone, title, userName,
          usersAmountBarrier, writeReview);
    }
    // Reached only by a break. getResourceName turns the numeric id into a name of the form
    // package:id/title, which is easier to trace than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
