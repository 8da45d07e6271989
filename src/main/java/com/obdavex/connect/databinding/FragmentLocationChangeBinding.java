/*
 * Holds typed references to the fragment_location_change layout: cancel and remove buttons, a
 * close image, a title and message text, and a RecyclerView of networks under a ConstraintLayout
 * root. The inflate overloads produce the view tree and pass it to bind; bind finds each required
 * id below the root and builds the holder, or throws a NullPointerException naming the first id it
 * could not find. Once built, every field refers to a live view of that tree.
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

public final class FragmentLocationChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView locationChangeMessage;

  @NonNull
  public final TextView locationChangeTitle;

  @NonNull
  public final RecyclerView networksRecycler;

  @NonNull
  public final MaterialButton removeButton;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentLocationChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView closeButton,
      @NonNull TextView locationChangeMessage, @NonNull TextView locationChangeTitle,
      @NonNull RecyclerView networksRecycler, @NonNull MaterialButton removeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.locationChangeMessage = locationChangeMessage;
    this.locationChangeTitle = locationChangeTitle;
    this.networksRecycler = networksRecycler;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching LayoutParams; attaching happens
    // separately, and a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_location_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six ids are checked in this order, so a layout holding cancelButton through
    // locationChangeTitle but lacking networksRecycler fails naming networksRecycler, even if
    // removeButton is also absent.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.locationChangeMessage;
      TextView locationChangeMessage = rootView.findViewById(id);
      if (locationChangeMessage == null) {
        break missingId;
      }

      id = R.id.locationChangeTitle;
      TextView locationChangeTitle = rootView.findViewById(id);
      if (locationChangeTitle == null) {
        break missingId;
      }

      id = R.id.networksRecycler;
      RecyclerView networksRecycler = rootView.findViewById(id);
      if (networksRecycler == null) {
        break missingId;
      }

      id = R.id.removeButton;
      MaterialButton removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a non-ConstraintLayout root throws
      // ClassCastException only after all six lookups have succeeded.
      return new FragmentLocationChangeBinding((ConstraintLayout) rootView, cancelButton,
          closeButton, locationChangeMessage, locationChangeTitle, networksRecycler, removeButton);
    }
    // The int id is turned into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
