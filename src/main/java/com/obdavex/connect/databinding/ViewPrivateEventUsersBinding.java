/*
 * Binds the view_private_event_users layout, a LinearLayout root holding a TabLayout and a
 * ViewPager, to typed fields. Both inflate overloads inflate the layout and hand the root to bind,
 * which looks up the two children in order and throws on the first one absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;

/**
 * A view containing a TabLayout and a ViewPager for event's user lists.
 */
public final class ViewPrivateEventUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout eventUsersTabLayout;

  @NonNull
  public final ViewPager eventUsersViewPager;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private ViewPrivateEventUsersBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout eventUsersTabLayout, @NonNull ViewPager eventUsersViewPager) {
    this.rootView = rootView;
    this.eventUsersTabLayout = eventUsersTabLayout;
    this.eventUsersViewPager = eventUsersViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivateEventUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivateEventUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a given parent supply LayoutParams without attaching; the attach step below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_private_event_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivateEventUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets either failed check jump past the return with id still naming the child not
    // found, such as R.id.eventUsersViewPager when only the tab layout exists.
    missingId: {
      id = R.id.eventUsersTabLayout;
      TabLayout eventUsersTabLayout = rootView.findViewById(id);
      if (eventUsersTabLayout == null) {
        break missingId;
      }

      id = R.id.eventUsersViewPager;
      ViewPager eventUsersViewPager = rootView.findViewById(id);
      if (eventUsersViewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // class.
      return new ViewPrivateEventUsersBinding((LinearLayout) rootView, eventUsersTabLayout,
          eventUsersViewPager);
    }
    // Turns the remembered ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
