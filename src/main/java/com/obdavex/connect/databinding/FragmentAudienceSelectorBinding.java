/*
 * Holds typed references to eleven views of the fragment_audience_selector layout: a title, a back
 * button, image and text pairs for the friends and networks audience choices, two selection-mark
 * images and three separators. Callers reach the views through inflate or bind; bind finds each
 * one by id in a fixed order and throws on the first that is absent, so a built instance never has
 * a null field. The root must be a ConstraintLayout because bind casts it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentAudienceSelectorBinding implements ViewBinding {
  /**
   * Kept private and returned from getRoot, which gives the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audienceTitle;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ImageView friendsAudienceImage;

  @NonNull
  public final TextView friendsAudienceTitle;

  @NonNull
  public final ImageView isFriendsSelectedImage;

  @NonNull
  public final ImageView isNetworkSelectedImage;

  @NonNull
  public final ImageView networksAudienceImage;

  @NonNull
  public final TextView networksAudienceTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator4;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private FragmentAudienceSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audienceTitle, @NonNull ImageButton backArrowImageView,
      @NonNull ImageView friendsAudienceImage, @NonNull TextView friendsAudienceTitle,
      @NonNull ImageView isFriendsSelectedImage, @NonNull ImageView isNetworkSelectedImage,
      @NonNull ImageView networksAudienceImage, @NonNull TextView networksAudienceTitle,
      @NonNull View separator, @NonNull View separator2, @NonNull View separator4) {
    this.rootView = rootView;
    this.audienceTitle = audienceTitle;
    this.backArrowImageView = backArrowImageView;
    this.friendsAudienceImage = friendsAudienceImage;
    this.friendsAudienceTitle = friendsAudienceTitle;
    this.isFriendsSelectedImage = isFriendsSelectedImage;
    this.isNetworkSelectedImage = isNetworkSelectedImage;
    this.networksAudienceImage = networksAudienceImage;
    this.networksAudienceTitle = networksAudienceTitle;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator4 = separator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudienceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters built from a parent; the
    // caller must set them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudienceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: inflating with attach true returns the parent rather than
    // the layout root, so attaching is done separately below and bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_audience_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudienceSelectorBinding bind(@NonNull View rootView) {
    // Assigned before every lookup and read only after a break, so it always names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.audienceTitle;
      AppCompatTextView audienceTitle = rootView.findViewById(id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // findViewById also searches nested groups, so these views may sit at any depth under the
      // root, not only as direct children.
      id = R.id.friendsAudienceImage;
      ImageView friendsAudienceImage = rootView.findViewById(id);
      if (friendsAudienceImage == null) {
        break missingId;
      }

      id = R.id.friendsAudienceTitle;
      TextView friendsAudienceTitle = rootView.findViewById(id);
      if (friendsAudienceTitle == null) {
        break missingId;
      }

      id = R.id.isFriendsSelectedImage;
      ImageView isFriendsSelectedImage = rootView.findViewById(id);
      if (isFriendsSelectedImage == null) {
        break missingId;
      }

      id = R.id.isNetworkSelectedImage;
      ImageView isNetworkSelectedImage = rootView.findViewById(id);
      if (isNetworkSelectedImage == null) {
        break missingId;
      }

      id = R.id.networksAudienceImage;
      ImageView networksAudienceImage = rootView.findViewById(id);
      if (networksAudienceImage == null) {
        break missingId;
      }

      id = R.id.networksAudienceTitle;
      TextView networksAudienceTitle = rootView.findViewById(id);
      if (networksAudienceTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = rootView.findViewById(id);
      if (separator4 == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout, even when every child
      // was found.
      return new FragmentAudienceSelectorBinding((ConstraintLayout) rootView, audienceTitle,
          backArrowImageView, friendsAudienceImage, friendsAudienceTitle, isFriendsSelectedImage,
          isNetworkSelectedImage, networksAudienceImage, networksAudienceTitle, separator,
          separator2, separator4);
    }
    // Only reachable via a break. The exception carries a name like
    // "com.obdavex.connect:id/separator4" rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, an unchecked exception, so the caller is
    // not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
