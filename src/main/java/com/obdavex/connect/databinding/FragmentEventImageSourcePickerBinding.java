/*
 * Gives typed access to the views of the event image source picker, which pairs a gallery group
 * and an unsplash group, each with its own container, button, arrow, hint, text and separator.
 * inflate builds the layout and hands its root to bind. bind looks up each id in order and returns
 * a binding only when all twelve are found; otherwise it throws naming the first absent one. The
 * fields are final, so each binding stays tied to the tree it came from.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

/**
 * Made only through bind, since the constructor is private; getRoot satisfies ViewBinding.
 */
public final class FragmentEventImageSourcePickerBinding implements ViewBinding {
  /**
   * Top view, reached through getRoot; bind casts the root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowGallery;

  @NonNull
  public final MaterialButton galleryButton;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView; unsplashContainer follows the
   * same rule.
   */
  @NonNull
  public final ConstraintLayout galleryContainer;

  @NonNull
  public final TextView galleryHint;

  @NonNull
  public final View gallerySeparator;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final ImageView unsplashArrow;

  @NonNull
  public final MaterialButton unsplashButton;

  @NonNull
  public final ConstraintLayout unsplashContainer;

  @NonNull
  public final TextView unsplashHint;

  @NonNull
  public final View unsplashSeparator;

  @NonNull
  public final TextView unsplashText;

  private FragmentEventImageSourcePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowGallery, @NonNull MaterialButton galleryButton,
      @NonNull ConstraintLayout galleryContainer, @NonNull TextView galleryHint,
      @NonNull View gallerySeparator, @NonNull TextView galleryText, @NonNull ImageView unsplashArrow,
      @NonNull MaterialButton unsplashButton, @NonNull ConstraintLayout unsplashContainer,
      @NonNull TextView unsplashHint, @NonNull View unsplashSeparator,
      @NonNull TextView unsplashText) {
    this.rootView = rootView;
    this.arrowGallery = arrowGallery;
    this.galleryButton = galleryButton;
    this.galleryContainer = galleryContainer;
    this.galleryHint = galleryHint;
    this.gallerySeparator = gallerySeparator;
    this.galleryText = galleryText;
    this.unsplashArrow = unsplashArrow;
    this.unsplashButton = unsplashButton;
    this.unsplashContainer = unsplashContainer;
    this.unsplashHint = unsplashHint;
    this.unsplashSeparator = unsplashSeparator;
    this.unsplashText = unsplashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventImageSourcePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent only supplies LayoutParams, and addView
   * attaches when requested. attachToParent true needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentEventImageSourcePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_image_source_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventImageSourcePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each failed lookup breaks out with id set to the view just tried, so the message names the
    // earliest missing one in this order, e.g. galleryHint before unsplashText.
    missingId: {
      id = R.id.arrowGallery;
      ImageView arrowGallery = rootView.findViewById(id);
      if (arrowGallery == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      MaterialButton galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.galleryContainer;
      ConstraintLayout galleryContainer = rootView.findViewById(id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = R.id.galleryHint;
      TextView galleryHint = rootView.findViewById(id);
      if (galleryHint == null) {
        break missingId;
      }

      id = R.id.gallerySeparator;
      View gallerySeparator = rootView.findViewById(id);
      if (gallerySeparator == null) {
        break missingId;
      }

      id = R.id.galleryText;
      TextView galleryText = rootView.findViewById(id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.unsplashArrow;
      ImageView unsplashArrow = rootView.findViewById(id);
      if (unsplashArrow == null) {
        break missingId;
      }

      id = R.id.unsplashButton;
      MaterialButton unsplashButton = rootView.findViewById(id);
      if (unsplashButton == null) {
        break missingId;
      }

      id = R.id.unsplashContainer;
      ConstraintLayout unsplashContainer = rootView.findViewById(id);
      if (unsplashContainer == null) {
        break missingId;
      }

      id = R.id.unsplashHint;
      TextView unsplashHint = rootView.findViewById(id);
      if (unsplashHint == null) {
        break missingId;
      }

      id = R.id.unsplashSeparator;
      View unsplashSeparator = rootView.findViewById(id);
      if (unsplashSeparator == null) {
        break missingId;
      }

      id = R.id.unsplashText;
      TextView unsplashText = rootView.findViewById(id);
      if (unsplashText == null) {
        break missingId;
      }

      // Reached only after all lookups pass; a root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentEventImageSourcePickerBinding((ConstraintLayout) rootView, arrowGallery,
          galleryButton, galleryContainer, galleryHint, gallerySeparator, galleryText, unsplashArrow,
          unsplashButton, unsplashContainer, unsplashHint, unsplashSeparator, unsplashText);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
