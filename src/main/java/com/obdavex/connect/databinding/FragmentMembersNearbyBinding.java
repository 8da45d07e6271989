/*
 * Binds the fragment_members_nearby layout, whose root is a ConstraintLayout, to typed references.
 * One of its sections is exposed as a nested ViewNoLocationPermissionBinding instead of a plain
 * view. Both inflate paths end in bind. bind looks up the children one at a time and stops at the
 * first absent ID, throwing a NullPointerException that names it. Callers use getRoot as the
 * content view and read the public fields for the children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentMembersNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This wraps the view found under the allowLocation ID. That view's own children are reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ViewNoLocationPermissionBinding allowLocation;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final RecyclerView nearbyRecycler;

  @NonNull
  public final View separator11;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentMembersNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNoLocationPermissionBinding allowLocation, @NonNull ImageView back,
      @NonNull TextView friendsTitle, @NonNull RecyclerView nearbyRecycler,
      @NonNull View separator11, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.allowLocation = allowLocation;
    this.back = back;
    this.friendsTitle = friendsTitle;
    this.nearbyRecycler = nearbyRecycler;
    this.separator11 = separator11;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and a given parent only supplies layout params.
    // Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_members_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allowLocation;
      // The section is first found as a plain View. That way the null check can report this ID
      // before the nested binding is built from it.
      View allowLocation = rootView.findViewById(id);
      if (allowLocation == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives a null view.
      ViewNoLocationPermissionBinding binding_allowLocation = ViewNoLocationPermissionBinding.bind(allowLocation);

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.friendsTitle;
      TextView friendsTitle = rootView.findViewById(id);
      if (friendsTitle == null) {
        break missingId;
      }

      id = R.id.nearbyRecycler;
      RecyclerView nearbyRecycler = rootView.findViewById(id);
      if (nearbyRecycler == null) {
        break missingId;
      }

      id = R.id.separator11;
      View separator11 = rootView.findViewById(id);
      if (separator11 == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-view error.
      return new FragmentMembersNearbyBinding((ConstraintLayout) rootView, binding_allowLocation,
          back, friendsTitle, nearbyRecycler, separator11, swipeLayout);
    }
    // id still holds the last ID tried, for example R.id.nearbyRecycler if that view was absent.
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
