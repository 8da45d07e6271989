/*
 * Binds the view_new_post_video_section layout, a ConstraintLayout root with three ImageViews and
 * one TextView, to final fields. Both inflate methods funnel into bind, which resolves the
 * children by ID in a fixed order and throws as soon as one is missing, so a returned instance
 * never holds a null view.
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

import com.obdavex.connect.R;

public final class ViewNewPostVideoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView postVideoPreview;

  @NonNull
  public final TextView videoTimestampCreatePost;

  private ViewNewPostVideoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteVideo, @NonNull ImageView play, @NonNull ImageView postVideoPreview,
      @NonNull TextView videoTimestampCreatePost) {
    this.rootView = rootView;
    this.deleteVideo = deleteVideo;
    this.play = play;
    this.postVideoPreview = postVideoPreview;
    this.videoTimestampCreatePost = videoTimestampCreatePost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPostVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPostVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the parent's LayoutParams;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_new_post_video_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewPostVideoSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both play and postVideoPreview are absent, id
    // stops at play, since the break happens before postVideoPreview is searched.
    missingId: {
      id = R.id.deleteVideo;
      ImageView deleteVideo = rootView.findViewById(id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.postVideoPreview;
      ImageView postVideoPreview = rootView.findViewById(id);
      if (postVideoPreview == null) {
        break missingId;
      }

      id = R.id.videoTimestampCreatePost;
      TextView videoTimestampCreatePost = rootView.findViewById(id);
      if (videoTimestampCreatePost == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with a ClassCastException here.
      return new ViewNewPostVideoSectionBinding((ConstraintLayout) rootView, deleteVideo, play,
          postVideoPreview, videoTimestampCreatePost);
    }
    // The exception message uses the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
