/*
 * Keeps a typed reference to the single RecyclerView in the invite networks layout, with the
 * LinearLayout root. inflate inflates the layout and hands the root to bind. bind finds the
 * RecyclerView by ID and throws with its resource name if it is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentInviteNetworksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView inviteNetworksRecyclerView;

  /**
   * Private, so instances come only from bind after the lookup has succeeded.
   */
  private FragmentInviteNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView inviteNetworksRecyclerView) {
    this.rootView = rootView;
    this.inviteNetworksRecyclerView = inviteNetworksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_invite_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteNetworksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.inviteNetworksRecyclerView;
      RecyclerView inviteNetworksRecyclerView = rootView.findViewById(id);
      if (inviteNetworksRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentInviteNetworksBinding((LinearLayout) rootView, inviteNetworksRecyclerView);
    }
    // Only one lookup can break out, so the message always names inviteNetworksRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
