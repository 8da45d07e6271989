/*
 * Gives typed access to twenty views of the fragment_network_details layout, whose root is a
 * CoordinatorLayout. These include an app bar, toolbar, tabs, a list, images and texts. inflate
 * creates the tree and passes its root to bind. bind runs nineteen ID lookups in a fixed order and
 * takes the twentieth field, coordinator, from the root itself. The first absent ID aborts binding
 * with a NullPointerException that names it, so callers get either a fully populated instance or
 * none.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;

public final class FragmentNetworkDetailsBinding implements ViewBinding {
  /**
   * This is the same object as coordinator. It is kept private and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backArrowImageView;

  /**
   * This is not a separate child. bind assigns the cast root here, so this field and getRoot
   * always return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView dataRecycler;

  /**
   * firstUser, secondUser and thirdUser are three independent ImageView lookups, each with its own
   * null check.
   */
  @NonNull
  public final ImageView firstUser;

  @NonNull
  public final TextView membersAmount;

  @NonNull
  public final ConstraintLayout membersContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final CardView networkImageCardView;

  @NonNull
  public final ImageButton optionsImageView;

  @NonNull
  public final ImageView secondUser;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView thirdUser;

  /**
   * This field uses the AppCompat Toolbar type. The view with this ID must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * This is distinct from name: toolbarName is its own AppCompatTextView, found by a separate ID.
   */
  @NonNull
  public final AppCompatTextView toolbarName;

  @NonNull
  public final ImageView toolbarNetworkImage;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private FragmentNetworkDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backArrowImageView,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView dataRecycler,
      @NonNull ImageView firstUser, @NonNull TextView membersAmount,
      @NonNull ConstraintLayout membersContainer, @NonNull TextView name,
      @NonNull ImageView networkImage, @NonNull CardView networkImageCardView,
      @NonNull ImageButton optionsImageView, @NonNull ImageView secondUser,
      @NonNull View separator, @NonNull TextView shortDescription,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView thirdUser, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarName, @NonNull ImageView toolbarNetworkImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backArrowImageView = backArrowImageView;
    this.coordinator = coordinator;
    this.dataRecycler = dataRecycler;
    this.firstUser = firstUser;
    this.membersAmount = membersAmount;
    this.membersContainer = membersContainer;
    this.name = name;
    this.networkImage = networkImage;
    this.networkImageCardView = networkImageCardView;
    this.optionsImageView = optionsImageView;
    this.secondUser = secondUser;
    this.separator = separator;
    this.shortDescription = shortDescription;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.thirdUser = thirdUser;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.toolbarNetworkImage = toolbarNetworkImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. The parent, if any, supplies layout params. Because
    // attaching is done by hand, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are absent the message names the earliest
    // one. For example, dataRecycler is named before toolbarName.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById returns a generic type. A view with the right ID but the wrong class throws a
      // ClassCastException at the assignment, not the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      // This needs no null check because rootView is non-null. A root of another type throws a
      // ClassCastException here, before any later lookup runs.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dataRecycler;
      RecyclerView dataRecycler = rootView.findViewById(id);
      if (dataRecycler == null) {
        break missingId;
      }

      id = R.id.firstUser;
      ImageView firstUser = rootView.findViewById(id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.membersAmount;
      TextView membersAmount = rootView.findViewById(id);
      if (membersAmount == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      // This is the only child typed as ConstraintLayout. It must be that class, or this
      // assignment throws.
      ConstraintLayout membersContainer = rootView.findViewById(id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView networkImage = rootView.findViewById(id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.networkImageCardView;
      CardView networkImageCardView = rootView.findViewById(id);
      if (networkImageCardView == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageButton optionsImageView = rootView.findViewById(id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.secondUser;
      ImageView secondUser = rootView.findViewById(id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      TextView shortDescription = rootView.findViewById(id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      ImageView thirdUser = rootView.findViewById(id);
      if (thirdUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarName;
      AppCompatTextView toolbarName = rootView.findViewById(id);
      if (toolbarName == null) {
        break missingId;
      }

      id = R.id.toolbarNetworkImage;
      ImageView toolbarNetworkImage = rootView.findViewById(id);
      if (toolbarNetworkImage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts yield the same object
      // as coordinator.
      return new FragmentNetworkDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          backArrowImageView, coordinator, dataRecycler, firstUser, membersAmount, membersContainer,
          name, networkImage, networkImageCardView, optionsImageView, secondUser, separator,
          shortDescription, swipeLayout, tabLayout, thirdUser, toolbar, toolbarName,
          toolbarNetworkImage);
    }
    // id still holds the ID from the failed lookup, for example R.id.tabLayout if that view was
    // absent. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
