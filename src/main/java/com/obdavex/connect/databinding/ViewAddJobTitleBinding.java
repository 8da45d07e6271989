/*
 * Binds the view_add_job_title layout: a text view and an image view under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind finds addTitle and then addTitleImage by ID and
 * returns a holder only when both exist. Otherwise it throws with the name of the first missing
 * one.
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

public final class ViewAddJobTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final ImageView addTitleImage;

  private ViewAddJobTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTitle,
      @NonNull ImageView addTitleImage) {
    this.rootView = rootView;
    this.addTitle = addTitle;
    this.addTitleImage = addTitleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddJobTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddJobTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root while still letting parent shape its
    // layout params; attaching is done separately.
    View root = inflater.inflate(R.layout.view_add_job_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddJobTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is kept current before each null check, so breaking out of the block leaves it set to the
    // first view that was not found, for example R.id.addTitleImage when only the image is absent.
    missingId: {
      id = R.id.addTitle;
      TextView addTitle = rootView.findViewById(id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.addTitleImage;
      ImageView addTitleImage = rootView.findViewById(id);
      if (addTitleImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; another root type throws
      // ClassCastException here.
      return new ViewAddJobTitleBinding((ConstraintLayout) rootView, addTitle, addTitleImage);
    }
    // Looks up the resource name for id so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
