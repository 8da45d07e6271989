/*
 * Inflates or wraps the create-post placeholder layout, whose root is a ShimmerFrameLayout, and
 * exposes its label, image and plain view as typed fields. Both inflate overloads end in bind,
 * which looks up each child by id. bind either builds the holder or throws, naming the first id it
 * could not find. The root also serves as shimmerViewContainer, so that field and getRoot return
 * the same object.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdavex.connect.R;

public final class ViewCreatePostShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView createPostLabel;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final View view;

  private ViewCreatePostShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView createPostLabel,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView userImageView,
      @NonNull View view) {
    this.rootView = rootView;
    this.createPostLabel = createPostLabel;
    this.shimmerViewContainer = shimmerViewContainer;
    this.userImageView = userImageView;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatePostShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatePostShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so with attachToParent true a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_create_post_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatePostShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block with
    // id still naming the absent view. For example, a missing userImageView leaves id equal to
    // R.id.userImageView, and the view lookup after it is skipped.
    missingId: {
      id = R.id.createPostLabel;
      AppCompatTextView createPostLabel = rootView.findViewById(id);
      if (createPostLabel == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.userImageView;
      ImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewCreatePostShimmerBinding((ShimmerFrameLayout) rootView, createPostLabel,
          shimmerViewContainer, userImageView, view);
    }
    // getResourceName turns the kept numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
