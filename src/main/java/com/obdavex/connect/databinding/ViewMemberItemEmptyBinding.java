/*
 * Binds the view_member_item_empty layout. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, then passes it to bind, which looks up the one required child
 * and returns a holder with final references. The root LinearLayout is exposed twice: through
 * getRoot() and as discoverMoreRootLayout.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMemberItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discoverMoreRootLayout;

  @NonNull
  public final CardView imageCardView;

  private ViewMemberItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discoverMoreRootLayout, @NonNull CardView imageCardView) {
    this.rootView = rootView;
    this.discoverMoreRootLayout = discoverMoreRootLayout;
    this.imageCardView = imageCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the root gets layout params from the
    // parent without being added to it. Attaching is a separate step controlled by the caller. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_member_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberItemEmptyBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // This is the root itself cast, not a looked-up child, so it can never be missing. A root of
      // another type fails here with ClassCastException.
      LinearLayout discoverMoreRootLayout = (LinearLayout) rootView;

      CardView imageCardView = rootView.findViewById(R.id.imageCardView);
      if (imageCardView == null) {
        id = R.id.imageCardView;
        break missingId;
      }

      return new ViewMemberItemEmptyBinding((LinearLayout) rootView, discoverMoreRootLayout,
          imageCardView);
    }
    // getResourceName returns the full package:type/entry name, so the message names the id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
