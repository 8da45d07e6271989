/*
 * Gives typed access to the views of the fragment_networks layout, whose root is a
 * CoordinatorLayout. Inflating goes through bind, which takes the root itself as the coordinator
 * field and then looks up six other required views by id in a fixed order. Only when all six are
 * found does the private constructor store them. Otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentNetworksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout eventsAppBarLayout;

  @NonNull
  public final NoConnectionView noConnectionView;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNetworksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppBarLayout eventsAppBarLayout,
      @NonNull NoConnectionView noConnectionView, @NonNull View separator,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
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
  public static FragmentNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The coordinator is not looked up; the root is cast directly. A root of another type
      // therefore throws ClassCastException before any child is searched and before the
      // missing-view message can be built.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.eventsAppBarLayout;
      AppBarLayout eventsAppBarLayout = rootView.findViewById(id);
      if (eventsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.noConnectionView;
      // The unchecked cast from findViewById fails here with ClassCastException if the view with
      // this id is not a NoConnectionView.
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

      return new FragmentNetworksBinding((CoordinatorLayout) rootView, coordinator,
          eventsAppBarLayout, noConnectionView, separator, tabLayout, toolbar, viewPager);
    }
    // id still holds the lookup that failed. For example, it is R.id.tabLayout when the app bar,
    // the no-connection view and the separator were found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
