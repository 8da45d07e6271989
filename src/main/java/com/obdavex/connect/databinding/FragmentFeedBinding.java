/*
 * Binds the fragment_feed layout, whose root is a ConstraintLayout, to fields for its seven
 * looked-up children. inflate inflates the layout and calls bind. bind searches for
 * feedRecyclerView, header, noConnectionView, notificationsCounter, notificationsIcon, separator
 * and swipeLayout in that order, stops at the first one that is absent, and throws with its
 * resource name. The root is exposed only through getRoot; no separate field holds it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final NoConnectionView noConnectionView;

  /**
   * Must be an AppCompatTextView in the layout, because bind's assignment casts the found view to
   * this type.
   */
  @NonNull
  public final AppCompatTextView notificationsCounter;

  @NonNull
  public final ImageView notificationsIcon;

  /**
   * A plain View type, so any widget carrying this ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedRecyclerView, @NonNull AppCompatTextView header,
      @NonNull NoConnectionView noConnectionView, @NonNull AppCompatTextView notificationsCounter,
      @NonNull ImageView notificationsIcon, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.feedRecyclerView = feedRecyclerView;
    this.header = header;
    this.noConnectionView = noConnectionView;
    this.notificationsCounter = notificationsCounter;
    this.notificationsIcon = notificationsIcon;
    this.separator = separator;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout's own root, which it later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // If both header and swipeLayout are missing, the block exits at header and the message names
    // header, because the later lookups never run.
    missingId: {
      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = rootView.findViewById(id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noConnectionView;
      NoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.notificationsCounter;
      AppCompatTextView notificationsCounter = rootView.findViewById(id);
      if (notificationsCounter == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      ImageView notificationsIcon = rootView.findViewById(id);
      if (notificationsIcon == null) {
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

      // The root is cast only here, after all seven lookups, so a root of another type passes the
      // checks and fails with ClassCastException.
      return new FragmentFeedBinding((ConstraintLayout) rootView, feedRecyclerView, header,
          noConnectionView, notificationsCounter, notificationsIcon, separator, swipeLayout);
    }
    // Resources.getResourceName gives the package-qualified name for id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
