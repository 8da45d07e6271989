/*
 * Holds typed references to the views of the fragment_network_info layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. The constructor only stores the
 * references, so a binding instance exists only when every field is non-null. A missing view ends
 * binding with a NullPointerException that names that view's resource.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentNetworkInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, while the child
   * views are public final fields set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView fifthUser;

  @NonNull
  public final ImageView firstUser;

  @NonNull
  public final ImageView fourthUser;

  @NonNull
  public final ConstraintLayout membersContainer;

  @NonNull
  public final View membersSeparator;

  @NonNull
  public final TextView membersTitle;

  @NonNull
  public final TextView networkDescription;

  @NonNull
  public final TextView networkMembersAmount;

  @NonNull
  public final TextView networkTitle;

  @NonNull
  public final ImageView secondUser;

  @NonNull
  public final MaterialButton seeAll;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView sixUser;

  @NonNull
  public final ImageView thirdUser;

  private FragmentNetworkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutTitle, @NonNull ImageView closeImage, @NonNull ImageView fifthUser,
      @NonNull ImageView firstUser, @NonNull ImageView fourthUser,
      @NonNull ConstraintLayout membersContainer, @NonNull View membersSeparator,
      @NonNull TextView membersTitle, @NonNull TextView networkDescription,
      @NonNull TextView networkMembersAmount, @NonNull TextView networkTitle,
      @NonNull ImageView secondUser, @NonNull MaterialButton seeAll, @NonNull View separator,
      @NonNull ImageView sixUser, @NonNull ImageView thirdUser) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.closeImage = closeImage;
    this.fifthUser = fifthUser;
    this.firstUser = firstUser;
    this.fourthUser = fourthUser;
    this.membersContainer = membersContainer;
    this.membersSeparator = membersSeparator;
    this.membersTitle = membersTitle;
    this.networkDescription = networkDescription;
    this.networkMembersAmount = networkMembersAmount;
    this.networkTitle = networkTitle;
    this.secondUser = secondUser;
    this.seeAll = seeAll;
    this.separator = separator;
    this.sixUser = sixUser;
    this.thirdUser = thirdUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot is
    // always false here, so attaching is done below with addView. This means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned binding refers to the same view tree that
    // is now inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id always holds the one just tried, so after a break it
    // names the first missing view. For example, if only secondUser and thirdUser are absent, id
    // is R.id.secondUser and thirdUser is never searched.
    missingId: {
      id = R.id.aboutTitle;
      // findViewById searches rootView and its descendants. The assignment to TextView is an
      // unchecked generic cast, so a view of another class under this id fails here with
      // ClassCastException rather than the missing-view error.
      TextView aboutTitle = rootView.findViewById(id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.fifthUser;
      ImageView fifthUser = rootView.findViewById(id);
      if (fifthUser == null) {
        break missingId;
      }

      id = R.id.firstUser;
      ImageView firstUser = rootView.findViewById(id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.fourthUser;
      ImageView fourthUser = rootView.findViewById(id);
      if (fourthUser == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      ConstraintLayout membersContainer = rootView.findViewById(id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.membersSeparator;
      View membersSeparator = rootView.findViewById(id);
      if (membersSeparator == null) {
        break missingId;
      }

      id = R.id.membersTitle;
      TextView membersTitle = rootView.findViewById(id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R.id.networkDescription;
      TextView networkDescription = rootView.findViewById(id);
      if (networkDescription == null) {
        break missingId;
      }

      id = R.id.networkMembersAmount;
      TextView networkMembersAmount = rootView.findViewById(id);
      if (networkMembersAmount == null) {
        break missingId;
      }

      id = R.id.networkTitle;
      TextView networkTitle = rootView.findViewById(id);
      if (networkTitle == null) {
        break missingId;
      }

      id = R.id.secondUser;
      ImageView secondUser = rootView.findViewById(id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.seeAll;
      MaterialButton seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sixUser;
      ImageView sixUser = rootView.findViewById(id);
      if (sixUser == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      ImageView thirdUser = rootView.findViewById(id);
      if (thirdUser == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root is a ConstraintLayout, and it is reached
      // only after all sixteen lookups succeed.
      return new FragmentNetworkInfoBinding((ConstraintLayout) rootView, aboutTitle, closeImage,
          fifthUser, firstUser, fourthUser, membersContainer, membersSeparator, membersTitle,
          networkDescription, networkMembersAmount, networkTitle, secondUser, seeAll, separator,
          sixUser, thirdUser);
    }
    // Reached only by a break. getResourceName turns the integer id into its full resource name,
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
