/*
 * Provides typed, final references to the five required children of the fragment_welcome layout,
 * together with its ConstraintLayout root. inflate builds the tree and calls bind. bind resolves
 * each child by id in order and either returns the finished binding or throws, naming the first
 * child it could not find.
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
 * Immutable after construction; each inflation of the layout needs its own binding created through
 * inflate or bind.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View blackGradient;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ImageView mvLogo;

  @NonNull
  public final TextView mvMotto;

  /**
   * Receives only views that bind has already checked for null.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View blackGradient,
      @NonNull MaterialButton loginButton, @NonNull ImageView mvLogo, @NonNull TextView mvMotto) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blackGradient = blackGradient;
    this.loginButton = loginButton;
    this.mvLogo = mvLogo;
    this.mvMotto = mvMotto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order backgroundImage, blackGradient, loginButton, mvLogo, mvMotto, so
    // when several views are missing only the earliest in that order is reported.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.blackGradient;
      View blackGradient = rootView.findViewById(id);
      if (blackGradient == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mvLogo;
      ImageView mvLogo = rootView.findViewById(id);
      if (mvLogo == null) {
        break missingId;
      }

      id = R.id.mvMotto;
      TextView mvMotto = rootView.findViewById(id);
      if (mvMotto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all five children
      // were found.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, backgroundImage, blackGradient,
          loginButton, mvLogo, mvMotto);
    }
    // id holds the id whose lookup returned null, resolved here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
