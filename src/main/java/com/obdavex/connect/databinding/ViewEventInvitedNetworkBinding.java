/*
 * Binds an invited-network row to typed fields: a ConstraintLayout root holding a card, a name, a
 * network image and a users count. inflate creates it from R.layout.view_event_invited_network and
 * calls bind. bind finds each id in order and throws, naming the first id missing. networkItemRoot
 * is the root itself, so it and getRoot() are the same view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewEventInvitedNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView networkImage;

  /**
   * Not looked up by id; bind assigns the root here, so it is non-null whenever a binding exists.
   */
  @NonNull
  public final ConstraintLayout networkItemRoot;

  @NonNull
  public final AppCompatTextView usersCount;

  private ViewEventInvitedNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull AppCompatTextView name,
      @NonNull ImageView networkImage, @NonNull ConstraintLayout networkItemRoot,
      @NonNull AppCompatTextView usersCount) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.name = name;
    this.networkImage = networkImage;
    this.networkItemRoot = networkItemRoot;
    this.usersCount = usersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventInvitedNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventInvitedNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_event_invited_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventInvitedNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If cardViewContainer is absent, no other view is searched
    // and the message names it.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(R.id.cardViewContainer);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView networkImage = rootView.findViewById(R.id.networkImage);
      if (networkImage == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type throws ClassCastException
      // only after cardViewContainer, name and networkImage were all found.
      ConstraintLayout networkItemRoot = (ConstraintLayout) rootView;

      id = R.id.usersCount;
      AppCompatTextView usersCount = rootView.findViewById(R.id.usersCount);
      if (usersCount == null) {
        break missingId;
      }

      return new ViewEventInvitedNetworkBinding((ConstraintLayout) rootView, cardViewContainer,
          name, networkImage, networkItemRoot, usersCount);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
