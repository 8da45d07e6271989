/*
 * Holds typed references to the fragment_make_admin layout: a back button, a RecyclerView of group
 * chat users, a save button and a separator, under a CoordinatorLayout root. The inflate overloads
 * produce the tree and pass it to bind, which finds each required id or throws a
 * NullPointerException naming the first one missing. The root is exposed twice, as getRoot and as
 * coordinator.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentMakeAdminBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * The same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView groupChatUsersList;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final View separator;

  /**
   * Private so only bind, after its checks, can build an instance.
   */
  private FragmentMakeAdminBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView groupChatUsersList, @NonNull MaterialButton save,
      @NonNull View separator) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.groupChatUsersList = groupChatUsersList;
    this.save = save;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater build suitable LayoutParams;
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_make_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // No lookup or null check here because the root is reused; the cast throws
      // ClassCastException for any other root type, after backArrowImageView was found but before
      // the later ids are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.groupChatUsersList;
      RecyclerView groupChatUsersList = rootView.findViewById(id);
      if (groupChatUsersList == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new FragmentMakeAdminBinding((CoordinatorLayout) rootView, backArrowImageView,
          coordinator, groupChatUsersList, save, separator);
    }
    // The message carries the full resource name of the first missing id in the order back arrow,
    // users list, save, separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
