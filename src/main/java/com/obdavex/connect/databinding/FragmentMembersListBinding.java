/*
 * Holds direct references to the child views of the fragment_members_list layout, so callers do
 * not have to search the view tree again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID in a fixed order and creates the instance
 * through the private constructor. If any child is absent, bind throws a NullPointerException that
 * names that ID, so an instance exists only when every field is set. The root must be a
 * CoordinatorLayout, because bind casts it to that type.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentMembersListBinding implements ViewBinding {
  /**
   * This is the inflated root, returned by getRoot. It is the same object that bind stores in
   * coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * This field is not looked up by ID. bind stores the root view itself here, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView memberListTitle;

  @NonNull
  public final RecyclerView membersListRecyclerView;

  @NonNull
  public final MaterialButton searchMembersTextView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentMembersListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatTextView memberListTitle, @NonNull RecyclerView membersListRecyclerView,
      @NonNull MaterialButton searchMembersTextView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.memberListTitle = memberListTitle;
    this.membersListRecyclerView = membersListRecyclerView;
    this.searchMembersTextView = searchMembersTextView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A parent, when given, only supplies layout
    // params. Attaching is done by hand afterwards, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so the message names the first absent view in check order. For example,
    // if both memberListTitle and swipeLayout are missing, the message names memberListTitle.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // The root is cast here instead of searched, so it needs no null check. A root of another
      // type throws a ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.memberListTitle;
      AppCompatTextView memberListTitle = rootView.findViewById(id);
      if (memberListTitle == null) {
        break missingId;
      }

      id = R.id.membersListRecyclerView;
      RecyclerView membersListRecyclerView = rootView.findViewById(id);
      if (membersListRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchMembersTextView;
      MaterialButton searchMembersTextView = rootView.findViewById(id);
      if (searchMembersTextView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentMembersListBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, memberListTitle, membersListRecyclerView, searchMembersTextView,
          swipeLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
