/*
 * Binds the networks_drawer_fragment layout: a RecyclerView and two text views under a
 * ConstraintLayout root. Inflation through either overload ends in bind. bind resolves each child
 * by ID and returns a holder only when all three are present. Otherwise it throws with the
 * resource name of the first missing view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class NetworksDrawerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView networksRecyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  private NetworksDrawerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView networksRecyclerView, @NonNull TextView textView2,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.networksRecyclerView = networksRecyclerView;
    this.textView2 = textView2;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworksDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworksDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the root get parent-aware layout params without being
    // attached, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.networks_drawer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworksDrawerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. The
    // checks run networksRecyclerView, then textView2, then textView9.
    missingId: {
      id = R.id.networksRecyclerView;
      RecyclerView networksRecyclerView = rootView.findViewById(id);
      if (networksRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so the layout's top-level element must be
      // that type or this line throws ClassCastException.
      return new NetworksDrawerFragmentBinding((ConstraintLayout) rootView, networksRecyclerView,
          textView2, textView9);
    }
    // Builds the failure message from the resource name of id, for example the full name of
    // textView9 when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
