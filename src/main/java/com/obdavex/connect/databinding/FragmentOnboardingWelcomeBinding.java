/*
 * Exposes the views of the fragment_onboarding_welcome layout as typed fields: a close button, an
 * EpoxyRecyclerView, an okay button, two texts, a separator and a gradient view. inflate creates
 * the view tree and passes its root to bind. bind checks each id in order and stops at the first
 * missing one with a NullPointerException that names it. Only a binding with every view found is
 * constructed, and its root must be a ConstraintLayout.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as the root; bind assigns the cast root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as the Epoxy library's RecyclerView subclass, so the view with this id must be an
   * EpoxyRecyclerView or the assignment in bind fails.
   */
  @NonNull
  public final EpoxyRecyclerView networksRecycler;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final TextView welcomeTitle;

  @NonNull
  public final View whiteGradient;

  private FragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull EpoxyRecyclerView networksRecycler, @NonNull MaterialButton okayButton,
      @NonNull View separator, @NonNull TextView welcomeMessage, @NonNull TextView welcomeTitle,
      @NonNull View whiteGradient) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.networksRecycler = networksRecycler;
    this.okayButton = okayButton;
    this.separator = separator;
    this.welcomeMessage = welcomeMessage;
    this.welcomeTitle = welcomeTitle;
    this.whiteGradient = whiteGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params, while false keeps it
    // detached until the check below.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but with attachToParent true a null parent makes
      // addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup sets id before searching, so a break always leaves the failing id behind;
    // closeButton is checked first and whiteGradient last.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, before the later ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.networksRecycler;
      EpoxyRecyclerView networksRecycler = rootView.findViewById(id);
      if (networksRecycler == null) {
        break missingId;
      }

      id = R.id.okayButton;
      MaterialButton okayButton = rootView.findViewById(id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.welcomeMessage;
      TextView welcomeMessage = rootView.findViewById(id);
      if (welcomeMessage == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = rootView.findViewById(id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.whiteGradient;
      View whiteGradient = rootView.findViewById(id);
      if (whiteGradient == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point, so every field passed in is non-null.
      return new FragmentOnboardingWelcomeBinding((ConstraintLayout) rootView, closeButton,
          container, networksRecycler, okayButton, separator, welcomeMessage, welcomeTitle,
          whiteGradient);
    }
    // For example, a layout without okayButton ends here with id set to R.id.okayButton, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
