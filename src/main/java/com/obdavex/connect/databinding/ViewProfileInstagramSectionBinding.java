/*
 * Binds the view_profile_instagram_section layout to typed references. inflate builds the view
 * tree and hands its root to bind. bind looks up nine required views by id in a fixed order and
 * stores them in one immutable object, with the instagram_expired subtree wrapped in a nested
 * binding. A missing id stops the lookup and raises a NullPointerException naming that id's
 * resource. After construction nothing is looked up again: callers read the public final fields
 * and getRoot.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewProfileInstagramSectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private so callers reach it only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View expiredGradient;

  @NonNull
  public final Barrier instaBarrier;

  /**
   * Holds a binding for the included subtree, not a raw view. bind builds it from the view found
   * under instagram_expired.
   */
  @NonNull
  public final ViewInstagramExpiredBinding instagramExpired;

  @NonNull
  public final RecyclerView instagramPhotosRecycler;

  @NonNull
  public final ProgressBar instagramProgress;

  @NonNull
  public final MaterialButton socialAction;

  @NonNull
  public final ImageView socialIcon;

  @NonNull
  public final TextView socialNickname;

  @NonNull
  public final TextView socialTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private ViewProfileInstagramSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View expiredGradient, @NonNull Barrier instaBarrier,
      @NonNull ViewInstagramExpiredBinding instagramExpired,
      @NonNull RecyclerView instagramPhotosRecycler, @NonNull ProgressBar instagramProgress,
      @NonNull MaterialButton socialAction, @NonNull ImageView socialIcon,
      @NonNull TextView socialNickname, @NonNull TextView socialTitle) {
    this.rootView = rootView;
    this.expiredGradient = expiredGradient;
    this.instaBarrier = instaBarrier;
    this.instagramExpired = instagramExpired;
    this.instagramPhotosRecycler = instagramPhotosRecycler;
    this.instagramProgress = instagramProgress;
    this.socialAction = socialAction;
    this.socialIcon = socialIcon;
    this.socialNickname = socialNickname;
    this.socialTitle = socialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileInstagramSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileInstagramSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. The parent, if given, only supplies the root's layout
    // params, and attaching happens explicitly below so that bind receives the layout root itself.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_profile_instagram_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileInstagramSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names exactly the
    // view that was absent. If several views are missing, the one earliest in this order is
    // reported.
    missingId: {
      id = R.id.expired_gradient;
      View expiredGradient = rootView.findViewById(id);
      if (expiredGradient == null) {
        break missingId;
      }

      id = R.id.instaBarrier;
      // findViewById is generic. If the view under this id has an incompatible class, this
      // assignment throws ClassCastException instead of yielding null.
      Barrier instaBarrier = rootView.findViewById(id);
      if (instaBarrier == null) {
        break missingId;
      }

      id = R.id.instagram_expired;
      View instagramExpired = rootView.findViewById(id);
      if (instagramExpired == null) {
        break missingId;
      }
      // The nested binding is created as soon as its include root is found, before the later views
      // are checked.
      ViewInstagramExpiredBinding binding_instagramExpired = ViewInstagramExpiredBinding.bind(instagramExpired);

      id = R.id.instagram_photos_recycler;
      RecyclerView instagramPhotosRecycler = rootView.findViewById(id);
      if (instagramPhotosRecycler == null) {
        break missingId;
      }

      id = R.id.instagram_progress;
      ProgressBar instagramProgress = rootView.findViewById(id);
      if (instagramProgress == null) {
        break missingId;
      }

      id = R.id.social_action;
      MaterialButton socialAction = rootView.findViewById(id);
      if (socialAction == null) {
        break missingId;
      }

      id = R.id.social_icon;
      ImageView socialIcon = rootView.findViewById(id);
      if (socialIcon == null) {
        break missingId;
      }

      id = R.id.social_nickname;
      TextView socialNickname = rootView.findViewById(id);
      if (socialNickname == null) {
        break missingId;
      }

      id = R.id.social_title;
      TextView socialTitle = rootView.findViewById(id);
      if (socialTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ViewProfileInstagramSectionBinding((ConstraintLayout) rootView, expiredGradient,
          instaBarrier, binding_instagramExpired, instagramPhotosRecycler, instagramProgress,
          socialAction, socialIcon, socialNickname, socialTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
