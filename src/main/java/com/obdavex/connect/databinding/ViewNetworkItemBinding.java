/*
 * Binds the view_network_item layout to typed fields: a CardView, an ImageView and four TextViews
 * under a ConstraintLayout root. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each child by id in declaration order, stopping at the first absent one. It
 * then throws a NullPointerException carrying that id's resource name; otherwise it calls the
 * private constructor, so every field of a returned instance is non-null. getRoot returns the root
 * for the caller to place in a list or parent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewNetworkItemBinding implements ViewBinding {
  /**
   * Same object that bind received; only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final TextView networkIsNew;

  @NonNull
  public final TextView networkLastUpdatedAt;

  @NonNull
  public final TextView networkTitle;

  /**
   * Name kept as it stands because it must match the id R.id.networknewPostsCount that bind looks
   * up.
   */
  @NonNull
  public final TextView networknewPostsCount;

  private ViewNetworkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageCardView, @NonNull ImageView networkImage,
      @NonNull TextView networkIsNew, @NonNull TextView networkLastUpdatedAt,
      @NonNull TextView networkTitle, @NonNull TextView networknewPostsCount) {
    this.rootView = rootView;
    this.imageCardView = imageCardView;
    this.networkImage = networkImage;
    this.networkIsNew = networkIsNew;
    this.networkLastUpdatedAt = networkLastUpdatedAt;
    this.networkTitle = networkTitle;
    this.networknewPostsCount = networknewPostsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent reaches parent.addView and throws, so callers
   * that attach must pass a real container.
   */
  @NonNull
  public static ViewNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here: returning the parent instead of the item root
    // would break bind's cast and lookups.
    View root = inflater.inflate(R.layout.view_network_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if imageCardView and networkTitle are both absent, the error
      // reports imageCardView's id only.
      id = R.id.imageCardView;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView networkImage = rootView.findViewById(id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.networkIsNew;
      TextView networkIsNew = rootView.findViewById(id);
      if (networkIsNew == null) {
        break missingId;
      }

      id = R.id.networkLastUpdatedAt;
      TextView networkLastUpdatedAt = rootView.findViewById(id);
      if (networkLastUpdatedAt == null) {
        break missingId;
      }

      id = R.id.networkTitle;
      TextView networkTitle = rootView.findViewById(id);
      if (networkTitle == null) {
        break missingId;
      }

      id = R.id.networknewPostsCount;
      TextView networknewPostsCount = rootView.findViewById(id);
      if (networknewPostsCount == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ViewNetworkItemBinding((ConstraintLayout) rootView, imageCardView, networkImage,
          networkIsNew, networkLastUpdatedAt, networkTitle, networknewPostsCount);
    }
    // Runs only after a break, when id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
