/*
 * Gives typed access to the views of the fragment_notifications_activity layout: an included
 * empty-state section, a RecyclerView, a progress bar and a SwipeRefreshLayout. inflate builds the
 * view tree and hands it to bind, which looks up each id in turn and throws if one is missing, so
 * a returned binding never holds a null field. The root must be a ConstraintLayout.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentNotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included empty-state layout, not the raw view; its views are reached
   * through that binding.
   */
  @NonNull
  public final LayoutNotificationsEmptyBinding notificationsEmptyView;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentNotificationsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNotificationsEmptyBinding notificationsEmptyView,
      @NonNull RecyclerView notificationsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.notificationsEmptyView = notificationsEmptyView;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.notificationsEmptyView;
      View notificationsEmptyView = rootView.findViewById(id);
      if (notificationsEmptyView == null) {
        break missingId;
      }
      // The included root is checked before it is bound, so a missing include is reported by its
      // own id.
      LayoutNotificationsEmptyBinding binding_notificationsEmptyView = LayoutNotificationsEmptyBinding.bind(notificationsEmptyView);

      id = R.id.notificationsRecyclerView;
      RecyclerView notificationsRecyclerView = rootView.findViewById(id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast is the only type check on the root; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentNotificationsActivityBinding((ConstraintLayout) rootView,
          binding_notificationsEmptyView, notificationsRecyclerView, progressBar, swipeLayout);
    }
    // id still holds the first id that failed, for example notificationsRecyclerView if that view
    // alone is absent, and is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
