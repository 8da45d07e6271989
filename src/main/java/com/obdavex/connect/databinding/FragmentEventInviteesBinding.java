/*
 * Gives typed access to the invitees screen: a CoordinatorLayout root holding an included toolbar,
 * a separator, a tab strip and a ViewPager. inflate builds the layout and delegates to bind. bind
 * reuses the root itself as the coordinator and wraps the include in its own binding, then looks
 * up the rest. It returns a binding only when every id is found and otherwise throws naming the
 * first missing one.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;

public final class FragmentEventInviteesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, not a separate lookup, so coordinator and getRoot return one
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Binding of the included toolbar layout, built from the view found under the include3 id.
   */
  @NonNull
  public final ViewInviteesToolbarBinding include3;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentEventInviteesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ViewInviteesToolbarBinding include3,
      @NonNull View separator, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.include3 = include3;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventInviteesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventInviteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_invitees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventInviteesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException ahead of any missing-id check.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Only the include's outer view is null-checked here; its inner views are left to
      // ViewInviteesToolbarBinding.bind.
      ViewInviteesToolbarBinding binding_include3 = ViewInviteesToolbarBinding.bind(include3);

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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinator, so both fields point to the same
      // view.
      return new FragmentEventInviteesBinding((CoordinatorLayout) rootView, coordinator,
          binding_include3, separator, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
