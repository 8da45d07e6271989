/*
 * Inflates layout_search_member_item and binds its card container, chat and heart images, and
 * profession and username text views, all inside a ConstraintLayout root that is also exposed as
 * memberItemRoot. The one-argument inflate forwards a null parent with attachment off. The
 * three-argument inflate creates the view detached, adds it to the parent when asked and passes it
 * to bind. bind resolves the children in a fixed order and throws with the resource name of the
 * first it cannot find.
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

public final class LayoutSearchMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ConstraintLayout memberItemRoot;

  @NonNull
  public final AppCompatTextView profession;

  @NonNull
  public final AppCompatTextView username;

  private LayoutSearchMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView chatImage, @NonNull ImageView heart,
      @NonNull ConstraintLayout memberItemRoot, @NonNull AppCompatTextView profession,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.chatImage = chatImage;
    this.heart = heart;
    this.memberItemRoot = memberItemRoot;
    this.profession = profession;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches the view; the addView below
    // does that instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchMemberItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup first records its id and then tests for null. Breaking out at any step leaves id
    // pointing at exactly that view, and the later lookups never run.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(R.id.cardViewContainer);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(R.id.chatImage);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(R.id.heart);
      if (heart == null) {
        break missingId;
      }

      // This is the root view rather than a child, so no findViewById or null check applies. A
      // root of another type makes this cast throw ClassCastException.
      ConstraintLayout memberItemRoot = (ConstraintLayout) rootView;

      id = R.id.profession;
      AppCompatTextView profession = rootView.findViewById(R.id.profession);
      if (profession == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // memberItemRoot and the rootView argument are the same object, so the binding's root and
      // memberItemRoot always match.
      return new LayoutSearchMemberItemBinding((ConstraintLayout) rootView, cardViewContainer,
          chatImage, heart, memberItemRoot, profession, username);
    }
    // For example, a failed username lookup leaves id as the username id, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
