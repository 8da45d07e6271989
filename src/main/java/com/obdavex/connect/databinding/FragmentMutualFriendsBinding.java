/*
 * Binds the fragment_mutual_friends layout: an EpoxyRecyclerView, a separator, and a toolbar
 * section wrapped in its own ViewMutualFriendsToolbarSectionBinding. Both inflate overloads end in
 * bind. bind returns an instance only when all three IDs resolve under the ConstraintLayout root.
 * Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obdavex.connect.R;

public final class FragmentMutualFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView mutualFriendsRecycler;

  @NonNull
  public final View separator2;

  /**
   * This is a nested binding for the toolbar section; controls inside that section are reached
   * through it.
   */
  @NonNull
  public final ViewMutualFriendsToolbarSectionBinding toolbar;

  private FragmentMutualFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView mutualFriendsRecycler, @NonNull View separator2,
      @NonNull ViewMutualFriendsToolbarSectionBinding toolbar) {
    this.rootView = rootView;
    this.mutualFriendsRecycler = mutualFriendsRecycler;
    this.separator2 = separator2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutualFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutualFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. A non-null parent only contributes layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mutual_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutualFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as mutualFriendsRecycler, separator2, then toolbar. When several views are
    // absent, the message names the earliest of them.
    missingId: {
      id = R.id.mutualFriendsRecycler;
      EpoxyRecyclerView mutualFriendsRecycler = rootView.findViewById(id);
      if (mutualFriendsRecycler == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is searched as a plain View because only its presence is checked here. Typing
      // its children is left to the nested bind call that follows.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ViewMutualFriendsToolbarSectionBinding binding_toolbar = ViewMutualFriendsToolbarSectionBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new FragmentMutualFriendsBinding((ConstraintLayout) rootView, mutualFriendsRecycler,
          separator2, binding_toolbar);
    }
    // id still holds the failing ID, for example R.id.toolbar if that view was absent, and
    // getResourceName gives the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
