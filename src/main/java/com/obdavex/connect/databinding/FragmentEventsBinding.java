/*
 * Exposes the fragment_events layout as typed fields: its CoordinatorLayout root as coordinator
 * plus seven looked-up children. inflate builds the tree and passes its root to bind. bind casts
 * the root, looks up createEventButton through viewPager in a fixed order, and throws a
 * NullPointerException naming the first absent ID.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView createEventButton;

  @NonNull
  public final AppBarLayout eventsAppBarLayout;

  /**
   * Declared as the app's own NoConnectionView type, so the view with this ID must be that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final NoConnectionView noConnectionView;

  /**
   * Typed as a plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView createEventButton,
      @NonNull AppBarLayout eventsAppBarLayout, @NonNull NoConnectionView noConnectionView,
      @NonNull View separator, @NonNull TabLayout tabLayout, @NonNull FrameLayout toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.createEventButton = createEventButton;
    this.eventsAppBarLayout = eventsAppBarLayout;
    this.noConnectionView = noConnectionView;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root, which the cast in
    // bind expects. Attaching to a parent follows separately.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first, before any ID is recorded. A root of another type fails with
      // ClassCastException, and no break can happen before id is assigned, which the compiler
      // requires for its use after the block.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.createEventButton;
      ImageView createEventButton = rootView.findViewById(id);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.eventsAppBarLayout;
      AppBarLayout eventsAppBarLayout = rootView.findViewById(id);
      if (eventsAppBarLayout == null) {
        break missingId;
      }

      // If this lookup fails, the exception reports noConnectionView even when later views such as
      // tabLayout are also absent.
      id = R.id.noConnectionView;
      NoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinator, so both fields refer to one
      // object.
      return new FragmentEventsBinding((CoordinatorLayout) rootView, coordinator, createEventButton,
          eventsAppBarLayout, noConnectionView, separator, tabLayout, toolbar, viewPager);
    }
    // The message joins a fixed prefix with the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
