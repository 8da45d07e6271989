/*
 * Wraps a view tree inflated from fragment_unsplash_confirm in final, typed fields for its eight
 * required children. The two inflate overloads differ only in whether a parent is supplied. Both
 * end in bind, which is also the entry point when the tree already exists. bind checks the
 * children one by one in field order and either returns a complete binding or throws on the first
 * one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

/**
 * Holds four TextViews, an ImageButton, a MaterialButton, an ImageView and a plain separator View,
 * all found under one ConstraintLayout root.
 */
public final class FragmentUnsplashConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorNickname;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final MaterialButton selectImageButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unsplashImage;

  @NonNull
  public final TextView unsplashTerms;

  /**
   * Performs no null checks; bind guarantees each argument is non-null before calling it.
   */
  private FragmentUnsplashConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull TextView authorNickname, @NonNull ImageButton back,
      @NonNull MaterialButton selectImageButton, @NonNull View separator, @NonNull TextView title,
      @NonNull ImageView unsplashImage, @NonNull TextView unsplashTerms) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorNickname = authorNickname;
    this.back = back;
    this.selectImageButton = selectImageButton;
    this.separator = separator;
    this.title = title;
    this.unsplashImage = unsplashImage;
    this.unsplashTerms = unsplashTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsplashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the overload below with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsplashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater still uses a non-null parent to create layout params for
    // the root; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_unsplash_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsplashConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorNickname;
      TextView authorNickname = rootView.findViewById(id);
      if (authorNickname == null) {
        break missingId;
      }

      id = R.id.back;
      // findViewById is generic, so this assignment carries a hidden cast; a view with this id
      // that is not an ImageButton throws ClassCastException here instead of reaching the null
      // check.
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.selectImageButton;
      MaterialButton selectImageButton = rootView.findViewById(id);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unsplashImage;
      ImageView unsplashImage = rootView.findViewById(id);
      if (unsplashImage == null) {
        break missingId;
      }

      id = R.id.unsplashTerms;
      TextView unsplashTerms = rootView.findViewById(id);
      if (unsplashTerms == null) {
        break missingId;
      }

      // Runs only after all eight checks passed; a root that is not a ConstraintLayout still fails
      // at this cast.
      return new FragmentUnsplashConfirmBinding((ConstraintLayout) rootView, authorName,
          authorNickname, back, selectImageButton, separator, title, unsplashImage, unsplashTerms);
    }
    // Because each id is stored before its lookup, a missing title after a present separator
    // yields a message with the title id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
