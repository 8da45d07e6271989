/*
 * Collects the views of the fragment_user_profile layout, whose root is a CoordinatorLayout, into
 * one object of final, typed fields. inflate creates the tree and calls bind. bind looks up
 * eighteen children by id, and fills the coordinator field with the root itself instead of looking
 * it up, so getRoot and coordinator refer to the same view. The lookups include a ConstraintLayout
 * Barrier, a toolbar, floating action buttons and an Epoxy Carousel. The first missing child
 * aborts binding with an exception that names it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdavex.connect.R;

/**
 * All nineteen public fields are final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final FloatingActionButton chatAction;

  /**
   * Holds the root view itself, not a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView editPhoto;

  @NonNull
  public final ExtendedFloatingActionButton friendAction;

  @NonNull
  public final View gradient2;

  @NonNull
  public final FloatingActionButton leftAction;

  @NonNull
  public final ImageView myPhotoEmpty;

  /**
   * A Barrier is a ConstraintLayout helper view, yet bind still requires it by id like any visible
   * child.
   */
  @NonNull
  public final Barrier optionsBarrier;

  @NonNull
  public final ImageButton optionsImageView;

  @NonNull
  public final Carousel photosRecylcer;

  @NonNull
  public final RecyclerView profileDataRecycler;

  @NonNull
  public final ImageButton settingsImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ImageView userPhotoEmpty;

  @NonNull
  public final View whiteGradient;

  /**
   * Takes the root followed by the nineteen field values in declaration order, and stores them
   * without checks.
   */
  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backArrowImageView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull FloatingActionButton chatAction,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView editPhoto,
      @NonNull ExtendedFloatingActionButton friendAction, @NonNull View gradient2,
      @NonNull FloatingActionButton leftAction, @NonNull ImageView myPhotoEmpty,
      @NonNull Barrier optionsBarrier, @NonNull ImageButton optionsImageView,
      @NonNull Carousel photosRecylcer, @NonNull RecyclerView profileDataRecycler,
      @NonNull ImageButton settingsImageView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView userName, @NonNull ImageView userPhotoEmpty,
      @NonNull View whiteGradient) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backArrowImageView = backArrowImageView;
    this.buttonsContainer = buttonsContainer;
    this.chatAction = chatAction;
    this.coordinator = coordinator;
    this.editPhoto = editPhoto;
    this.friendAction = friendAction;
    this.gradient2 = gradient2;
    this.leftAction = leftAction;
    this.myPhotoEmpty = myPhotoEmpty;
    this.optionsBarrier = optionsBarrier;
    this.optionsImageView = optionsImageView;
    this.photosRecylcer = photosRecylcer;
    this.profileDataRecycler = profileDataRecycler;
    this.settingsImageView = settingsImageView;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userPhotoEmpty = userPhotoEmpty;
    this.whiteGradient = whiteGradient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params here; attaching is done by addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chatAction;
      FloatingActionButton chatAction = rootView.findViewById(id);
      if (chatAction == null) {
        break missingId;
      }

      // No id is assigned for this step, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first four lookups, and never reaches the missing-view
      // message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.editPhoto;
      ImageView editPhoto = rootView.findViewById(id);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.friendAction;
      ExtendedFloatingActionButton friendAction = rootView.findViewById(id);
      if (friendAction == null) {
        break missingId;
      }

      id = R.id.gradient2;
      View gradient2 = rootView.findViewById(id);
      if (gradient2 == null) {
        break missingId;
      }

      id = R.id.leftAction;
      FloatingActionButton leftAction = rootView.findViewById(id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.myPhotoEmpty;
      ImageView myPhotoEmpty = rootView.findViewById(id);
      if (myPhotoEmpty == null) {
        break missingId;
      }

      id = R.id.optionsBarrier;
      Barrier optionsBarrier = rootView.findViewById(id);
      if (optionsBarrier == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageButton optionsImageView = rootView.findViewById(id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.photosRecylcer;
      Carousel photosRecylcer = rootView.findViewById(id);
      if (photosRecylcer == null) {
        break missingId;
      }

      id = R.id.profileDataRecycler;
      RecyclerView profileDataRecycler = rootView.findViewById(id);
      if (profileDataRecycler == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageButton settingsImageView = rootView.findViewById(id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhotoEmpty;
      ImageView userPhotoEmpty = rootView.findViewById(id);
      if (userPhotoEmpty == null) {
        break missingId;
      }

      id = R.id.whiteGradient;
      View whiteGradient = rootView.findViewById(id);
      if (whiteGradient == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same object, so the rootView and
      // coordinator fields hold one view.
      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          backArrowImageView, buttonsContainer, chatAction, coordinator, editPhoto, friendAction,
          gradient2, leftAction, myPhotoEmpty, optionsBarrier, optionsImageView, photosRecylcer,
          profileDataRecycler, settingsImageView, toolbar, userName, userPhotoEmpty, whiteGradient);
    }
    // Since coordinator has no lookup, the reported name always belongs to one of the eighteen
    // children found by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
