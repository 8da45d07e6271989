/*
 * Binds the view_circles_shimmer layout, whose root is a ShimmerFrameLayout from the Facebook
 * shimmer library, to typed final fields. The fields cover five numbered card, image and name
 * triples, a title, a button view, a plain view and the root container. The inflate overloads
 * inflate the layout and hand the root to bind. bind performs eighteen id lookups in a fixed
 * order, with the root cast partway through. It either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdavex.connect.R;

public final class ViewCirclesShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot, and set to the same reference as the public shimmerViewContainer field.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View buttonView;

  /**
   * The numbers are part of the resource ids, and there is no array or loop over them. Adding a
   * sixth circle needs a new field, constructor parameter, lookup and constructor argument for
   * each of the card, image and name.
   */
  @NonNull
  public final CardView circleDiscover1;

  @NonNull
  public final CardView circleDiscover2;

  @NonNull
  public final CardView circleDiscover3;

  @NonNull
  public final CardView circleDiscover4;

  @NonNull
  public final CardView circleDiscover5;

  @NonNull
  public final ImageView circleImage1;

  @NonNull
  public final ImageView circleImage2;

  @NonNull
  public final ImageView circleImage3;

  @NonNull
  public final ImageView circleImage4;

  @NonNull
  public final ImageView circleImage5;

  @NonNull
  public final TextView circleName1;

  @NonNull
  public final TextView circleName2;

  @NonNull
  public final TextView circleName3;

  @NonNull
  public final TextView circleName4;

  @NonNull
  public final TextView circleName5;

  @NonNull
  public final TextView circlesTitle;

  /**
   * Holds the same object as the root, because bind casts the root here instead of finding it by
   * id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View view;

  /**
   * All twenty parameters are positional, and several share a type. Swapping two of the same type
   * compiles but would bind the wrong view to a field.
   */
  private ViewCirclesShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View buttonView, @NonNull CardView circleDiscover1,
      @NonNull CardView circleDiscover2, @NonNull CardView circleDiscover3,
      @NonNull CardView circleDiscover4, @NonNull CardView circleDiscover5,
      @NonNull ImageView circleImage1, @NonNull ImageView circleImage2,
      @NonNull ImageView circleImage3, @NonNull ImageView circleImage4,
      @NonNull ImageView circleImage5, @NonNull TextView circleName1, @NonNull TextView circleName2,
      @NonNull TextView circleName3, @NonNull TextView circleName4, @NonNull TextView circleName5,
      @NonNull TextView circlesTitle, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull View view) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.circleDiscover1 = circleDiscover1;
    this.circleDiscover2 = circleDiscover2;
    this.circleDiscover3 = circleDiscover3;
    this.circleDiscover4 = circleDiscover4;
    this.circleDiscover5 = circleDiscover5;
    this.circleImage1 = circleImage1;
    this.circleImage2 = circleImage2;
    this.circleImage3 = circleImage3;
    this.circleImage4 = circleImage4;
    this.circleImage5 = circleImage5;
    this.circleName1 = circleName1;
    this.circleName2 = circleName2;
    this.circleName3 = circleName3;
    this.circleName4 = circleName4;
    this.circleName5 = circleName5;
    this.circlesTitle = circlesTitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCirclesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCirclesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. It must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_circles_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCirclesShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so with circleImage3 and view both absent the message
      // names circleImage3.
      id = R.id.buttonView;
      View buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.circleDiscover1;
      CardView circleDiscover1 = rootView.findViewById(id);
      if (circleDiscover1 == null) {
        break missingId;
      }

      id = R.id.circleDiscover2;
      CardView circleDiscover2 = rootView.findViewById(id);
      if (circleDiscover2 == null) {
        break missingId;
      }

      id = R.id.circleDiscover3;
      CardView circleDiscover3 = rootView.findViewById(id);
      if (circleDiscover3 == null) {
        break missingId;
      }

      id = R.id.circleDiscover4;
      CardView circleDiscover4 = rootView.findViewById(id);
      if (circleDiscover4 == null) {
        break missingId;
      }

      id = R.id.circleDiscover5;
      CardView circleDiscover5 = rootView.findViewById(id);
      if (circleDiscover5 == null) {
        break missingId;
      }

      id = R.id.circleImage1;
      ImageView circleImage1 = rootView.findViewById(id);
      if (circleImage1 == null) {
        break missingId;
      }

      id = R.id.circleImage2;
      ImageView circleImage2 = rootView.findViewById(id);
      if (circleImage2 == null) {
        break missingId;
      }

      id = R.id.circleImage3;
      ImageView circleImage3 = rootView.findViewById(id);
      if (circleImage3 == null) {
        break missingId;
      }

      id = R.id.circleImage4;
      ImageView circleImage4 = rootView.findViewById(id);
      if (circleImage4 == null) {
        break missingId;
      }

      id = R.id.circleImage5;
      ImageView circleImage5 = rootView.findViewById(id);
      if (circleImage5 == null) {
        break missingId;
      }

      id = R.id.circleName1;
      TextView circleName1 = rootView.findViewById(id);
      if (circleName1 == null) {
        break missingId;
      }

      id = R.id.circleName2;
      TextView circleName2 = rootView.findViewById(id);
      if (circleName2 == null) {
        break missingId;
      }

      id = R.id.circleName3;
      TextView circleName3 = rootView.findViewById(id);
      if (circleName3 == null) {
        break missingId;
      }

      id = R.id.circleName4;
      TextView circleName4 = rootView.findViewById(id);
      if (circleName4 == null) {
        break missingId;
      }

      id = R.id.circleName5;
      TextView circleName5 = rootView.findViewById(id);
      if (circleName5 == null) {
        break missingId;
      }

      id = R.id.circlesTitle;
      TextView circlesTitle = rootView.findViewById(id);
      if (circlesTitle == null) {
        break missingId;
      }

      // The root cast comes after circlesTitle and before view. A root that is not a
      // ShimmerFrameLayout, but holds all seventeen earlier ids, throws ClassCastException here
      // even if view is also missing.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      // The last lookup; a missing view still reports its own id, because the root cast has
      // already passed.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. rootView and shimmerViewContainer are
      // passed as the same object.
      return new ViewCirclesShimmerBinding((ShimmerFrameLayout) rootView, buttonView,
          circleDiscover1, circleDiscover2, circleDiscover3, circleDiscover4, circleDiscover5,
          circleImage1, circleImage2, circleImage3, circleImage4, circleImage5, circleName1,
          circleName2, circleName3, circleName4, circleName5, circlesTitle, shimmerViewContainer,
          view);
    }
    // Only the first missing id is reported, so fixing one missing view can reveal the next one on
    // a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
