/*
 * Holds typed references to the mutual-friends section: three user images, a count text and a
 * Barrier, all children of a ConstraintLayout root. Callers either inflate the layout through one
 * of the two inflate overloads or pass an existing view to bind. Both paths lead into bind, which
 * resolves each child once and throws if any is missing, so a constructed instance always has
 * every field non-null.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMutualFriendsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstUser;

  @NonNull
  public final AppCompatTextView mutualFriendsAmount;

  /**
   * Barrier is a ConstraintLayout helper rather than drawn content. It is still looked up and
   * null-checked like the visible children.
   */
  @NonNull
  public final Barrier mutualFriendsBarrier;

  @NonNull
  public final ImageView secondUser;

  @NonNull
  public final ImageView thirdUser;

  private ViewMutualFriendsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstUser, @NonNull AppCompatTextView mutualFriendsAmount,
      @NonNull Barrier mutualFriendsBarrier, @NonNull ImageView secondUser,
      @NonNull ImageView thirdUser) {
    this.rootView = rootView;
    this.firstUser = firstUser;
    this.mutualFriendsAmount = mutualFriendsAmount;
    this.mutualFriendsBarrier = mutualFriendsBarrier;
    this.secondUser = secondUser;
    this.thirdUser = thirdUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMutualFriendsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMutualFriendsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mutual_friends_section, parent, false);
    // When attaching, the view is added before bind runs. A missing child still throws, but the
    // new view has already been placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMutualFriendsSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The five lookups run in the order below. The first absent id ends the block and later ids
    // are not checked, so the error message names one id even when several are missing.
    missingId: {
      id = R.id.firstUser;
      ImageView firstUser = (ImageView) rootView.findViewById(id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.mutualFriendsAmount;
      AppCompatTextView mutualFriendsAmount = (AppCompatTextView) rootView.findViewById(id);
      if (mutualFriendsAmount == null) {
        break missingId;
      }

      id = R.id.mutualFriendsBarrier;
      Barrier mutualFriendsBarrier = (Barrier) rootView.findViewById(id);
      if (mutualFriendsBarrier == null) {
        break missingId;
      }

      id = R.id.secondUser;
      ImageView secondUser = (ImageView) rootView.findViewById(id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      ImageView thirdUser = (ImageView) rootView.findViewById(id);
      if (thirdUser == null) {
        break missingId;
      }

      return new ViewMutualFriendsSectionBinding((ConstraintLayout) rootView, firstUser,
          mutualFriendsAmount, mutualFriendsBarrier, secondUser, thirdUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
