/*
 * Binds the larger member item layout: a card container, a heart icon, name and profession text
 * views and a user image, all under a ConstraintLayout root. inflate builds the tree and defers to
 * bind, which looks the five views up in a fixed order. It yields a holder with every field set,
 * or throws with the first missing id's resource name. The looked-up ids match those in the
 * smaller member item binding. Each binding searches only the tree it is given, so the two do not
 * share views.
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

public final class ViewMemberBigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView profession;

  @NonNull
  public final ImageView userImageView;

  private ViewMemberBigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView heart,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView profession,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.heart = heart;
    this.name = name;
    this.profession = profession;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent. A non-null parent supplies layout
    // params, and attachToParent true adds the root afterwards, which needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_member_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberBigItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookup order is card_view_container, heart, name, profession, user_image_view. If the layout
    // repeats an id, findViewById returns the first match its search reaches.
    missingId: {
      id = R.id.card_view_container;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profession;
      AppCompatTextView profession = rootView.findViewById(id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewMemberBigItemBinding((ConstraintLayout) rootView, cardViewContainer, heart,
          name, profession, userImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
