/*
 * Gives typed access to the title, back button, list and divider of the fragment_audience_circles
 * layout, whose root must be a ConstraintLayout. inflate produces the view tree and hands it to
 * bind, which resolves the four children by id in order and fails on the first one absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentAudienceCirclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audienceTitle;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final RecyclerView circleAudiences;

  @NonNull
  public final View separator;

  private FragmentAudienceCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audienceTitle, @NonNull ImageButton backArrowImageView,
      @NonNull RecyclerView circleAudiences, @NonNull View separator) {
    this.rootView = rootView;
    this.audienceTitle = audienceTitle;
    this.backArrowImageView = backArrowImageView;
    this.circleAudiences = circleAudiences;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudienceCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have nothing to be resolved against, so the
    // caller supplies layout parameters when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudienceCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root; attaching is done
    // by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_audience_circles, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudienceCirclesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.audienceTitle;
      AppCompatTextView audienceTitle = rootView.findViewById(id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.circleAudiences;
      RecyclerView circleAudiences = rootView.findViewById(id);
      if (circleAudiences == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAudienceCirclesBinding((ConstraintLayout) rootView, audienceTitle,
          backArrowImageView, circleAudiences, separator);
    }
    // getResourceName turns the integer id into a readable name such as
    // com.obdavex.connect:id/separator for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
