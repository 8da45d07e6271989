/*
 * Binds one entry of the view_feed_circle_discover_item layout: an image, the CardView around it
 * and a name text, under a ConstraintLayout root. The inflate overloads build the view tree and
 * then defer to bind. bind resolves the three children by ID in order and fails fast with the
 * first missing ID. As a result, every public field of a returned binding is non-null.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewFeedCircleDiscoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleImage;

  /**
   * Looked up by its own ID, so it is stored separately from circleImage even when the image sits
   * inside this card.
   */
  @NonNull
  public final CardView circleImageCard;

  @NonNull
  public final TextView circleName;

  private ViewFeedCircleDiscoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleImage, @NonNull CardView circleImageCard,
      @NonNull TextView circleName) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.circleImageCard = circleImageCard;
    this.circleName = circleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedCircleDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller must attach the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedCircleDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_circle_discover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedCircleDiscoverItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circleImage;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.circleImageCard;
      // findViewById searches the root's whole subtree, so this card is found however deeply it is
      // nested.
      CardView circleImageCard = rootView.findViewById(id);
      if (circleImageCard == null) {
        break missingId;
      }

      id = R.id.circleName;
      TextView circleName = rootView.findViewById(id);
      if (circleName == null) {
        break missingId;
      }

      // This is reached only when all three lookups are non-null; only then is the root cast to
      // ConstraintLayout.
      return new ViewFeedCircleDiscoverItemBinding((ConstraintLayout) rootView, circleImage,
          circleImageCard, circleName);
    }
    // If circleImage is missing, the message names circleImage and neither of the other two IDs is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
