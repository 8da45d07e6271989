/*
 * Binds the fragment_whats_new layout to typed fields: a close ImageView, a RecyclerView, next and
 * previous MaterialButtons, and two TextViews under a ConstraintLayout root. The inflate overloads
 * create the tree and defer to bind. bind finds all six children by id and returns a binding. If
 * any child is missing, it throws an exception naming that child's id.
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

/**
 * Each field is final and non-null, set once by the private constructor from views bind has
 * located.
 */
public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView featuresRecycler;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView position;

  @NonNull
  public final MaterialButton previous;

  @NonNull
  public final TextView title;

  private FragmentWhatsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView featuresRecycler,
      @NonNull MaterialButton next, @NonNull TextView position, @NonNull MaterialButton previous,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.featuresRecycler = featuresRecycler;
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
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params to the root; attaching is a separate step that
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break out of this block leaves id on the failed lookup, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.featuresRecycler;
      RecyclerView featuresRecycler = rootView.findViewById(id);
      if (featuresRecycler == null) {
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

      // Only reached when all six lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentWhatsNewBinding((ConstraintLayout) rootView, closeButton, featuresRecycler,
          next, position, previous, title);
    }
    // For example, if next is missing, id was last set to next's id, so the message names next and
    // never mentions the later position, previous or title lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
