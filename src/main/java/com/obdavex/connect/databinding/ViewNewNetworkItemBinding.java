/*
 * Binds the view_new_network_item layout to ten typed children under a ConstraintLayout root.
 * These are a MaterialButton, four ImageViews, three TextViews, a CardView and a nested
 * ConstraintLayout. Both inflate overloads build the tree and call bind. bind looks up the ten ids
 * one by one in declaration order. On the first id that yields null it breaks out and throws a
 * NullPointerException with that id's resource name; otherwise it passes all ten views to the
 * private constructor. A binding therefore exists only when every listed id is present in the view
 * tree.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewNewNetworkItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueReading;

  @NonNull
  public final ImageView firstUser;

  /**
   * Found by id like the other children, so it is a separate reference from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout membersContainer;

  @NonNull
  public final CardView networkCardView;

  @NonNull
  public final TextView networkDescription;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final TextView networkMembersAmount;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageView secondUser;

  @NonNull
  public final ImageView thirdUser;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ViewNewNetworkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueReading, @NonNull ImageView firstUser,
      @NonNull ConstraintLayout membersContainer, @NonNull CardView networkCardView,
      @NonNull TextView networkDescription, @NonNull ImageView networkImage,
      @NonNull TextView networkMembersAmount, @NonNull TextView networkName,
      @NonNull ImageView secondUser, @NonNull ImageView thirdUser) {
    this.rootView = rootView;
    this.continueReading = continueReading;
    this.firstUser = firstUser;
    this.membersContainer = membersContainer;
    this.networkCardView = networkCardView;
    this.networkDescription = networkDescription;
    this.networkImage = networkImage;
    this.networkMembersAmount = networkMembersAmount;
    this.networkName = networkName;
    this.secondUser = secondUser;
    this.thirdUser = thirdUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflation unattached so bind receives this layout's own root; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_new_network_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewNetworkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after any break id names the view that failed. For
      // example, if only secondUser is absent, the eight earlier lookups succeed and the error
      // reports secondUser's id.
      id = R.id.continueReading;
      MaterialButton continueReading = rootView.findViewById(id);
      if (continueReading == null) {
        break missingId;
      }

      id = R.id.firstUser;
      // The three user image views each get their own id lookup, so any one of them missing fails
      // the whole bind.
      ImageView firstUser = rootView.findViewById(id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      ConstraintLayout membersContainer = rootView.findViewById(id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.networkCardView;
      CardView networkCardView = rootView.findViewById(id);
      if (networkCardView == null) {
        break missingId;
      }

      id = R.id.networkDescription;
      TextView networkDescription = rootView.findViewById(id);
      if (networkDescription == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView networkImage = rootView.findViewById(id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.networkMembersAmount;
      TextView networkMembersAmount = rootView.findViewById(id);
      if (networkMembersAmount == null) {
        break missingId;
      }

      id = R.id.networkName;
      TextView networkName = rootView.findViewById(id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.secondUser;
      ImageView secondUser = rootView.findViewById(id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      ImageView thirdUser = rootView.findViewById(id);
      if (thirdUser == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here instead of the missing-view error.
      return new ViewNewNetworkItemBinding((ConstraintLayout) rootView, continueReading, firstUser,
          membersContainer, networkCardView, networkDescription, networkImage, networkMembersAmount,
          networkName, secondUser, thirdUser);
    }
    // getResourceName resolves the int id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
