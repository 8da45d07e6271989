/*
 * Binds the view_post_placeholder layout, whose root is a ShimmerFrameLayout from the Shimmer
 * library, to typed fields. Callers inflate it or pass an existing root to bind, which finds nine
 * children by ID, reuses the root as shimmerViewContainer, and passes them all to the private
 * constructor. Most children are typed as plain View, so only View methods are reachable through
 * them without a cast.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdavex.connect.R;

public final class ViewPostPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final View postImage;

  @NonNull
  public final View postStatus;

  @NonNull
  public final View postStatus2;

  @NonNull
  public final View postStatus3;

  @NonNull
  public final View postText;

  @NonNull
  public final View postText2;

  /**
   * Same object as rootView; bind casts the root instead of looking this up by ID.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View userName;

  @NonNull
  public final View view;

  /**
   * Private; only bind creates instances, after each reference has been checked for null.
   */
  private ViewPostPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView chatImage, @NonNull View postImage, @NonNull View postStatus,
      @NonNull View postStatus2, @NonNull View postStatus3, @NonNull View postText,
      @NonNull View postText2, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull View userName, @NonNull View view) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.postImage = postImage;
    this.postStatus = postStatus;
    this.postStatus2 = postStatus2;
    this.postStatus3 = postStatus3;
    this.postText = postText;
    this.postText2 = postText2;
    this.shimmerViewContainer = shimmerViewContainer;
    this.userName = userName;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_post_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the first absent child
    // for the message below; with postImage absent, chatImage is found and id ends as
    // R.id.postImage.
    missingId: {
      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.postImage;
      View postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postStatus;
      View postStatus = rootView.findViewById(id);
      if (postStatus == null) {
        break missingId;
      }

      id = R.id.postStatus2;
      View postStatus2 = rootView.findViewById(id);
      if (postStatus2 == null) {
        break missingId;
      }

      id = R.id.postStatus3;
      View postStatus3 = rootView.findViewById(id);
      if (postStatus3 == null) {
        break missingId;
      }

      id = R.id.postText;
      View postText = rootView.findViewById(id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.postText2;
      View postText2 = rootView.findViewById(id);
      if (postText2 == null) {
        break missingId;
      }

      // A root of any class other than ShimmerFrameLayout throws ClassCastException at this cast,
      // before userName and view are looked up.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.userName;
      View userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewPostPlaceholderBinding((ShimmerFrameLayout) rootView, chatImage, postImage,
          postStatus, postStatus2, postStatus3, postText, postText2, shimmerViewContainer, userName,
          view);
    }
    // Resolves the stored ID to its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
