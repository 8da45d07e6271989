/*
 * Binds the view_profile_main_info_section layout into one object holding eighteen typed view
 * references. One of them is a nested binding for the mutualFriendsContainer subtree. inflate
 * builds the tree and delegates to bind, which checks the ids one by one in a fixed sequence. The
 * binding is built only when every view is present; otherwise bind throws a NullPointerException
 * naming the first absent id. The two barriers and the mutualFriends group are constraint helpers,
 * but they are bound like any other view, so they must also exist in the layout.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewProfileMainInfoSectionBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addInfoButton;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierForName;

  @NonNull
  public final View blackDot;

  @NonNull
  public final TextView friendStatus;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final ImageView mainInfoEditIcon;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, found by id like the others.
   * Setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group mutualFriends;

  /**
   * Holds a nested binding rather than a View; it wraps the view found under
   * mutualFriendsContainer.
   */
  @NonNull
  public final ViewMutualFriendsSectionBinding mutualFriendsContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusEdit;

  @NonNull
  public final ImageView statusEditIcon;

  @NonNull
  public final View statusLine;

  @NonNull
  public final AppCompatTextView userLanguages;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userProfession;

  @NonNull
  public final AppCompatTextView userProfession2;

  /**
   * Only bind calls this. The argument order must match bind's final call exactly, because many
   * parameters share a type (seven are AppCompatTextView), and a swap would still compile.
   */
  private ViewProfileMainInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addInfoButton, @NonNull AppCompatTextView age,
      @NonNull Barrier barrier, @NonNull Barrier barrierForName, @NonNull View blackDot,
      @NonNull TextView friendStatus, @NonNull AppCompatTextView location,
      @NonNull ImageView mainInfoEditIcon, @NonNull Group mutualFriends,
      @NonNull ViewMutualFriendsSectionBinding mutualFriendsContainer, @NonNull View separator,
      @NonNull TextView statusEdit, @NonNull ImageView statusEditIcon, @NonNull View statusLine,
      @NonNull AppCompatTextView userLanguages, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userProfession, @NonNull AppCompatTextView userProfession2) {
    this.rootView = rootView;
    this.addInfoButton = addInfoButton;
    this.age = age;
    this.barrier = barrier;
    this.barrierForName = barrierForName;
    this.blackDot = blackDot;
    this.friendStatus = friendStatus;
    this.location = location;
    this.mainInfoEditIcon = mainInfoEditIcon;
    this.mutualFriends = mutualFriends;
    this.mutualFriendsContainer = mutualFriendsContainer;
    this.separator = separator;
    this.statusEdit = statusEdit;
    this.statusEditIcon = statusEditIcon;
    this.statusLine = statusLine;
    this.userLanguages = userLanguages;
    this.userName = userName;
    this.userProfession = userProfession;
    this.userProfession2 = userProfession2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMainInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMainInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent. Attaching is
    // done explicitly below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_main_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMainInfoSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the first missing id in
    // this order.
    missingId: {
      id = R.id.add_info_button;
      MaterialButton addInfoButton = rootView.findViewById(id);
      if (addInfoButton == null) {
        break missingId;
      }

      id = R.id.age;
      AppCompatTextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierForName;
      // The two Barrier lookups are checked separately, so the message tells which barrier is
      // absent.
      Barrier barrierForName = rootView.findViewById(id);
      if (barrierForName == null) {
        break missingId;
      }

      id = R.id.blackDot;
      View blackDot = rootView.findViewById(id);
      if (blackDot == null) {
        break missingId;
      }

      id = R.id.friend_status;
      TextView friendStatus = rootView.findViewById(id);
      if (friendStatus == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.main_info_edit_icon;
      ImageView mainInfoEditIcon = rootView.findViewById(id);
      if (mainInfoEditIcon == null) {
        break missingId;
      }

      id = R.id.mutualFriends;
      // Group lookups follow the same rule: a view of another class under this id throws
      // ClassCastException on assignment.
      Group mutualFriends = rootView.findViewById(id);
      if (mutualFriends == null) {
        break missingId;
      }

      id = R.id.mutualFriendsContainer;
      // The include root is fetched as a plain View and then handed to the nested binding's bind.
      View mutualFriendsContainer = rootView.findViewById(id);
      if (mutualFriendsContainer == null) {
        break missingId;
      }
      // Built immediately, before separator and the views after it are checked.
      ViewMutualFriendsSectionBinding binding_mutualFriendsContainer = ViewMutualFriendsSectionBinding.bind(mutualFriendsContainer);

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_edit;
      TextView statusEdit = rootView.findViewById(id);
      if (statusEdit == null) {
        break missingId;
      }

      id = R.id.status_edit_icon;
      ImageView statusEditIcon = rootView.findViewById(id);
      if (statusEditIcon == null) {
        break missingId;
      }

      id = R.id.statusLine;
      View statusLine = rootView.findViewById(id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.userLanguages;
      AppCompatTextView userLanguages = rootView.findViewById(id);
      if (userLanguages == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfession;
      AppCompatTextView userProfession = rootView.findViewById(id);
      if (userProfession == null) {
        break missingId;
      }

      id = R.id.userProfession2;
      AppCompatTextView userProfession2 = rootView.findViewById(id);
      if (userProfession2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileMainInfoSectionBinding((ConstraintLayout) rootView, addInfoButton, age,
          barrier, barrierForName, blackDot, friendStatus, location, mainInfoEditIcon, mutualFriends,
          binding_mutualFriendsContainer, separator, statusEdit, statusEditIcon, statusLine,
          userLanguages, userName, userProfession, userProfession2);
    }
    // Reached only through a break. The id is rendered as its package:type/entry resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
