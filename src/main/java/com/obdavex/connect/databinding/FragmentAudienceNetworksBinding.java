/*
 * Binds the fragment_audience_networks layout: the root ConstraintLayout plus its title, back
 * button, network list and separator, looked up once by id. inflate creates the views and
 * delegates to bind, which either returns a holder whose four children are all non-null or throws
 * for the first one it cannot find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentAudienceNetworksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audienceTitle;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final RecyclerView networkAudiences;

  @NonNull
  public final View separator;

  /**
   * Only bind calls this, after every view passed in has been checked for null.
   */
  private FragmentAudienceNetworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audienceTitle, @NonNull ImageButton backArrowImageView,
      @NonNull RecyclerView networkAudiences, @NonNull View separator) {
    this.rootView = rootView;
    this.audienceTitle = audienceTitle;
    this.backArrowImageView = backArrowImageView;
    this.networkAudiences = networkAudiences;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudienceNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no layout parameters from a parent; the
    // caller sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudienceNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attach set would make the call
    // return the parent; the addView below attaches instead.
    View root = inflater.inflate(R.layout.fragment_audience_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudienceNetworksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id tracks the current one; e.g. if networkAudiences is
      // absent, the exception names networkAudiences and separator is never looked up.
      id = R.id.audienceTitle;
      AppCompatTextView audienceTitle = rootView.findViewById(id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.networkAudiences;
      RecyclerView networkAudiences = rootView.findViewById(id);
      if (networkAudiences == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new FragmentAudienceNetworksBinding((ConstraintLayout) rootView, audienceTitle,
          backArrowImageView, networkAudiences, separator);
    }
    // Reached only via a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
