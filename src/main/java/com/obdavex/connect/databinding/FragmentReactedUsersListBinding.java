/*
 * Gives typed access to the fragment_reacted_users_list layout: a back button, a title, two
 * separators, a TabLayout and a ViewPager. inflate creates the view tree, and bind checks the six
 * ids in order. It throws a NullPointerException with the resource name of the first one missing,
 * so a constructed binding has every field set. The root view must be a ConstraintLayout for the
 * cast in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;

public final class FragmentReactedUsersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final AppCompatTextView reactedUsersListTitle;

  @NonNull
  public final View separator;

  /**
   * A second, separate separator view with its own id; it is looked up independently of separator.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentReactedUsersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull AppCompatTextView reactedUsersListTitle,
      @NonNull View separator, @NonNull View separator2, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.reactedUsersListTitle = reactedUsersListTitle;
    this.separator = separator;
    this.separator2 = separator2;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactedUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactedUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout params, and the attach step below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reacted_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactedUsersListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step stores its id before searching, so a break leaves the id of the view that was not
    // found; with tabLayout and viewPager both missing, tabLayout is named.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.reactedUsersListTitle;
      AppCompatTextView reactedUsersListTitle = rootView.findViewById(id);
      if (reactedUsersListTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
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

      // All six lookups succeeded; the cast of rootView is the only check of its type and throws
      // ClassCastException for another root class.
      return new FragmentReactedUsersListBinding((ConstraintLayout) rootView, backArrowImageView,
          reactedUsersListTitle, separator, separator2, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
