/*
 * Holds typed references to the fragment_new_networks layout: an image, a recycler, two
 * MaterialButtons and two TextViews under a ConstraintLayout root. inflate hands the inflated root
 * to bind. bind searches for the six children by id in a fixed order and builds the binding only
 * if all of them are present. Otherwise it throws a NullPointerException naming the first one that
 * is missing.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentNewNetworksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView newNetworksRecycler;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView position;

  @NonNull
  public final MaterialButton previous;

  @NonNull
  public final TextView title;

  private FragmentNewNetworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView newNetworksRecycler,
      @NonNull MaterialButton next, @NonNull TextView position, @NonNull MaterialButton previous,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.newNetworksRecycler = newNetworksRecycler;
    this.next = next;
    this.position = position;
    this.previous = previous;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because attaching calls
    // parent.addView. The inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_new_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNetworksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order closeButton, newNetworksRecycler, next, position, previous,
    // title. For example, with next and title both missing, id stops at R.id.next and the message
    // names only next.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.newNetworksRecycler;
      RecyclerView newNetworksRecycler = rootView.findViewById(id);
      if (newNetworksRecycler == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.previous;
      MaterialButton previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and it runs only after all six
      // lookups succeed.
      return new FragmentNewNetworksBinding((ConstraintLayout) rootView, closeButton,
          newNetworksRecycler, next, position, previous, title);
    }
    // getResourceName turns the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
