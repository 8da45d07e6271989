/*
 * Keeps typed references to the introductions layout: three floating action buttons, a close icon,
 * a title, an Epoxy Carousel and two guidelines. inflate inflates the layout and gives the root to
 * bind. bind looks up all eight children in a fixed order and throws on the first missing one,
 * with its resource name. Only when all eight are found does it build the holder through the
 * private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdavex.connect.R;

public final class FragmentIntroductionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFriend;

  /**
   * A ConstraintLayout Guideline, a positioning helper that is not drawn. It is still required,
   * and bind fails without it. The same holds for topGuideline.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FloatingActionButton chatAction;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView introductionTitle;

  /**
   * Epoxy's Carousel, a horizontally scrolling RecyclerView subclass. Any other RecyclerView at
   * this ID fails the implicit cast in bind.
   */
  @NonNull
  public final Carousel introductionsRecycler;

  @NonNull
  public final FloatingActionButton returnAction;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Three parameters are FloatingActionButton and two are Guideline. Reordering same-typed
   * arguments would compile but would attach the wrong view to each field.
   */
  private FragmentIntroductionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFriend, @NonNull Guideline bottomGuideline,
      @NonNull FloatingActionButton chatAction, @NonNull ImageView close,
      @NonNull TextView introductionTitle, @NonNull Carousel introductionsRecycler,
      @NonNull FloatingActionButton returnAction, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.bottomGuideline = bottomGuideline;
    this.chatAction = chatAction;
    this.close = close;
    this.introductionTitle = introductionTitle;
    this.introductionsRecycler = introductionsRecycler;
    this.returnAction = returnAction;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand when requested. That requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_introductions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Lookups follow field order, from addFriend through topGuideline. That order decides which
      // ID the exception names when several are missing.
      id = R.id.addFriend;
      FloatingActionButton addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.chatAction;
      FloatingActionButton chatAction = rootView.findViewById(id);
      if (chatAction == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.introductionTitle;
      TextView introductionTitle = rootView.findViewById(id);
      if (introductionTitle == null) {
        break missingId;
      }

      id = R.id.introductionsRecycler;
      Carousel introductionsRecycler = rootView.findViewById(id);
      if (introductionsRecycler == null) {
        break missingId;
      }

      id = R.id.returnAction;
      FloatingActionButton returnAction = rootView.findViewById(id);
      if (returnAction == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast runs last. A wrong root type is reported only after every child has been
      // found.
      return new FragmentIntroductionsBinding((ConstraintLayout) rootView, addFriend,
          bottomGuideline, chatAction, close, introductionTitle, introductionsRecycler,
          returnAction, topGuideline);
    }
    // id keeps the ID of the lookup that broke out. For example, a missing close icon yields a
    // message naming close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
