/*
 * Binds the view_profile_only_bio_section layout. inflate builds the tree, and bind looks up four
 * required views by id, returning an immutable binding once all are found. An absent id stops
 * binding with a NullPointerException naming it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewProfileOnlyBioSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bio;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView personalTitle;

  /**
   * The lookup runs only within this root's tree, so the top_separator id can also appear in other
   * layouts without clashing here.
   */
  @NonNull
  public final View topSeparator;

  /**
   * Private; bind is the only caller and passes views in field order.
   */
  private ViewProfileOnlyBioSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bio, @NonNull ImageView editIcon,
      @NonNull TextView personalTitle, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.bio = bio;
    this.editIcon = editIcon;
    this.personalTitle = personalTitle;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileOnlyBioSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileOnlyBioSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root. Attaching happens explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_only_bio_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileOnlyBioSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so the break reports the first missing view in this order.
    missingId: {
      id = R.id.bio;
      AppCompatTextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.personalTitle;
      TextView personalTitle = rootView.findViewById(id);
      if (personalTitle == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileOnlyBioSectionBinding((ConstraintLayout) rootView, bio, editIcon,
          personalTitle, topSeparator);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
