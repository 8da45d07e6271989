/*
 * Binds the view_new_members_item layout. Under a ConstraintLayout root it exposes an
 * AppCompatTextView, an Epoxy Carousel and a MaterialButton. Inflation goes through bind. bind
 * looks the three ids up in order and throws a NullPointerException with the resource name of the
 * first one not found, so every returned binding has all fields set.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewNewMembersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView networkName;

  /**
   * An Epoxy Carousel, which is a RecyclerView subclass, so it needs an adapter or Epoxy models
   * set by the caller before it shows items.
   */
  @NonNull
  public final Carousel newMembersRecycler;

  @NonNull
  public final MaterialButton seeAllNewMembers;

  private ViewNewMembersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView networkName, @NonNull Carousel newMembersRecycler,
      @NonNull MaterialButton seeAllNewMembers) {
    this.rootView = rootView;
    this.networkName = networkName;
    this.newMembersRecycler = newMembersRecycler;
    this.seeAllNewMembers = seeAllNewMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, then attaches manually only
    // when asked; asking with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_new_members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewMembersItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.networkName;
      AppCompatTextView networkName = rootView.findViewById(id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.newMembersRecycler;
      // Assigning the generic findViewById result to Carousel throws ClassCastException if the
      // view with this id is some other class, which is a different failure from the missing-view
      // path.
      Carousel newMembersRecycler = rootView.findViewById(id);
      if (newMembersRecycler == null) {
        break missingId;
      }

      id = R.id.seeAllNewMembers;
      MaterialButton seeAllNewMembers = rootView.findViewById(id);
      if (seeAllNewMembers == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a ConstraintLayout; otherwise the cast
      // throws.
      return new ViewNewMembersItemBinding((ConstraintLayout) rootView, networkName,
          newMembersRecycler, seeAllNewMembers);
    }
    // After a break, id still equals the id that was just looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
