/*
 * Binds the view_new_post_header_section layout to typed fields under a ConstraintLayout root. The
 * fields are an AppCompatTextView, an ImageButton, a MaterialButton, a LinearLayout, a TextView
 * and a ProgressBar. headerContainer is the root itself, not a child found by id, so rootView and
 * headerContainer always refer to one object. Inflation flows into bind. bind checks the six
 * looked-up ids in order and throws a NullPointerException naming the first missing one. Otherwise
 * it passes the views to the private constructor.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewNewPostHeaderSectionBinding implements ViewBinding {
  /**
   * Same object as headerContainer; the separate private field only backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final MaterialButton createPostButton;

  /**
   * bind assigns the root here, so changes to this view's padding or visibility affect the whole
   * header.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout progressBarHolder;

  @NonNull
  public final TextView progressCounter;

  @NonNull
  public final ProgressBar savePostProgressBar;

  private ViewNewPostHeaderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull ImageButton backArrowImageView,
      @NonNull MaterialButton createPostButton, @NonNull ConstraintLayout headerContainer,
      @NonNull LinearLayout progressBarHolder, @NonNull TextView progressCounter,
      @NonNull ProgressBar savePostProgressBar) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.backArrowImageView = backArrowImageView;
    this.createPostButton = createPostButton;
    this.headerContainer = headerContainer;
    this.progressBarHolder = progressBarHolder;
    this.progressCounter = progressCounter;
    this.savePostProgressBar = savePostProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPostHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root gets no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPostHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent; the
    // optional addView then attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.view_new_post_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewPostHeaderSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both appCompatTextView2 and
      // savePostProgressBar absent, only appCompatTextView2 is named.
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.createPostButton;
      MaterialButton createPostButton = rootView.findViewById(id);
      if (createPostButton == null) {
        break missingId;
      }

      // Cast instead of looked up, so it cannot trigger the missing-view path; a root of another
      // type throws ClassCastException at this step instead.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.progressBarHolder;
      LinearLayout progressBarHolder = rootView.findViewById(id);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.progressCounter;
      TextView progressCounter = rootView.findViewById(id);
      if (progressCounter == null) {
        break missingId;
      }

      id = R.id.savePostProgressBar;
      // Assigning the generic lookup to ProgressBar throws ClassCastException if the view with
      // this id has a different class.
      ProgressBar savePostProgressBar = rootView.findViewById(id);
      if (savePostProgressBar == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as headerContainer.
      return new ViewNewPostHeaderSectionBinding((ConstraintLayout) rootView, appCompatTextView2,
          backArrowImageView, createPostButton, headerContainer, progressBarHolder, progressCounter,
          savePostProgressBar);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
