/*
 * Gives typed, final references to the views of the fragment_topic_feed layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds nine required descendants by id, then hands them and the root, cast to ConstraintLayout,
 * to the private constructor. If a required view is absent, construction stops with an exception
 * naming its id, so no binding is ever built with a null field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

/**
 * Instances come only through bind, called directly or by inflate, because the constructor is
 * private; every public field therefore holds a view that bind has checked is not null.
 */
public final class FragmentTopicFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView networkImageCardView;

  @NonNull
  public final AppCompatTextView networkTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ImageView toolbarNetworkImage;

  @NonNull
  public final ImageView topicOptions;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final RecyclerView topicsFeedRecycler;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so it relies on
   * bind to pass only non-null views.
   */
  private FragmentTopicFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView networkImageCardView, @NonNull AppCompatTextView networkTitle,
      @NonNull View separator, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ImageView toolbarNetworkImage, @NonNull ImageView topicOptions,
      @NonNull TextView topicTitle, @NonNull RecyclerView topicsFeedRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.networkImageCardView = networkImageCardView;
    this.networkTitle = networkTitle;
    this.separator = separator;
    this.swipeLayout = swipeLayout;
    this.toolbarNetworkImage = toolbarNetworkImage;
    this.topicOptions = topicOptions;
    this.topicTitle = topicTitle;
    this.topicsFeedRecycler = topicsFeedRecycler;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere; the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentTopicFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off lets the inflater build the root's layout params
    // from the parent; attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_topic_feed, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.networkImageCardView;
      CardView networkImageCardView = rootView.findViewById(id);
      if (networkImageCardView == null) {
        break missingId;
      }

      id = R.id.networkTitle;
      AppCompatTextView networkTitle = rootView.findViewById(id);
      if (networkTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarNetworkImage;
      ImageView toolbarNetworkImage = rootView.findViewById(id);
      if (toolbarNetworkImage == null) {
        break missingId;
      }

      id = R.id.topicOptions;
      ImageView topicOptions = rootView.findViewById(id);
      if (topicOptions == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topicsFeedRecycler;
      RecyclerView topicsFeedRecycler = rootView.findViewById(id);
      if (topicsFeedRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout, even when all nine views were found.
      return new FragmentTopicFeedBinding((ConstraintLayout) rootView, back, networkImageCardView,
          networkTitle, separator, swipeLayout, toolbarNetworkImage, topicOptions, topicTitle,
          topicsFeedRecycler);
    }
    // Reached only through a break, so id holds the first id whose lookup failed; for example, if
    // back exists but networkImageCardView does not, the message names networkImageCardView's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
