/*
 * Maps the fragment_my_events layout, rooted at a LinearLayout, to typed fields. These cover two
 * event lists with their own header sections, an empty-state section, a scroll container, a
 * progress bar and a swipe-to-refresh layout. inflate builds the tree and passes the root to bind.
 * bind resolves each ID in order and wraps the three nested sections in their binding classes as
 * soon as each one is found. Binding fails as a whole with a NullPointerException that names the
 * first absent ID, so no instance has a partly filled set of fields.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentMyEventsBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts it to LinearLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the empty-state section, built from the view with the
   * emptyMyEventsLayout ID.
   */
  @NonNull
  public final ViewEmptyMyEventsBinding emptyMyEventsLayout;

  /**
   * myEventsHeaderContainer and pastEventsHeaderContainer share the ViewHeaderSeeAllBinding type.
   * They wrap two separate views, each bound from its own ID, so changing one does not affect the
   * other.
   */
  @NonNull
  public final ViewHeaderSeeAllBinding myEventsHeaderContainer;

  @NonNull
  public final NestedScrollView myEventsNestedScroll;

  @NonNull
  public final RecyclerView myEventsRecyclerView;

  /**
   * This is a second list, separate from myEventsRecyclerView. The two are found by distinct IDs.
   */
  @NonNull
  public final RecyclerView myPastEventsRecyclerView;

  @NonNull
  public final ViewHeaderSeeAllBinding pastEventsHeaderContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentMyEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyMyEventsBinding emptyMyEventsLayout,
      @NonNull ViewHeaderSeeAllBinding myEventsHeaderContainer,
      @NonNull NestedScrollView myEventsNestedScroll, @NonNull RecyclerView myEventsRecyclerView,
      @NonNull RecyclerView myPastEventsRecyclerView,
      @NonNull ViewHeaderSeeAllBinding pastEventsHeaderContainer, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptyMyEventsLayout = emptyMyEventsLayout;
    this.myEventsHeaderContainer = myEventsHeaderContainer;
    this.myEventsNestedScroll = myEventsNestedScroll;
    this.myEventsRecyclerView = myEventsRecyclerView;
    this.myPastEventsRecyclerView = myPastEventsRecyclerView;
    this.pastEventsHeaderContainer = pastEventsHeaderContainer;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which gives a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and a parent only supplies layout params.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEventsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared error path below can always report which
    // lookup failed.
    missingId: {
      id = R.id.emptyMyEventsLayout;
      View emptyMyEventsLayout = rootView.findViewById(id);
      if (emptyMyEventsLayout == null) {
        break missingId;
      }
      // This is built right after the null check, so a nested binding is never created from a null
      // view. Its construction happens before the later lookups run.
      ViewEmptyMyEventsBinding binding_emptyMyEventsLayout = ViewEmptyMyEventsBinding.bind(emptyMyEventsLayout);

      id = R.id.myEventsHeaderContainer;
      View myEventsHeaderContainer = rootView.findViewById(id);
      if (myEventsHeaderContainer == null) {
        break missingId;
      }
      // This wraps the first header section. The second header, for past events, is wrapped
      // separately below from its own ID.
      ViewHeaderSeeAllBinding binding_myEventsHeaderContainer = ViewHeaderSeeAllBinding.bind(myEventsHeaderContainer);

      id = R.id.myEventsNestedScroll;
      NestedScrollView myEventsNestedScroll = rootView.findViewById(id);
      if (myEventsNestedScroll == null) {
        break missingId;
      }

      id = R.id.myEventsRecyclerView;
      RecyclerView myEventsRecyclerView = rootView.findViewById(id);
      if (myEventsRecyclerView == null) {
        break missingId;
      }

      // This is checked after myEventsRecyclerView. If both lists are absent, the message names
      // myEventsRecyclerView.
      id = R.id.myPastEventsRecyclerView;
      RecyclerView myPastEventsRecyclerView = rootView.findViewById(id);
      if (myPastEventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pastEventsHeaderContainer;
      View pastEventsHeaderContainer = rootView.findViewById(id);
      if (pastEventsHeaderContainer == null) {
        break missingId;
      }
      ViewHeaderSeeAllBinding binding_pastEventsHeaderContainer = ViewHeaderSeeAllBinding.bind(pastEventsHeaderContainer);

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

      // The root is cast to LinearLayout only once everything has been found. Any other root type
      // throws a ClassCastException rather than the missing-view error.
      return new FragmentMyEventsBinding((LinearLayout) rootView, binding_emptyMyEventsLayout,
          binding_myEventsHeaderContainer, myEventsNestedScroll, myEventsRecyclerView,
          myPastEventsRecyclerView, binding_pastEventsHeaderContainer, progressBar, swipeLayout);
    }
    // getResourceName expands the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
