/*
 * Binds view_member_nearby_settings_section, whose root is a ConstraintLayout, to a holder of four
 * required children: a title text, a framework Switch, a plain View used as a separator, and an
 * image. inflate always ends in bind. bind also works on a tree that was inflated elsewhere. It
 * checks the ids in declaration order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMemberNearbySettingsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availableNowTitle;

  /**
   * This is android.widget.Switch, so the view under mainSwitch must be that class or a subclass.
   * Otherwise the generic findViewById result fails its cast at assignment in bind.
   */
  @NonNull
  public final Switch mainSwitch;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView settings;

  private ViewMemberNearbySettingsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availableNowTitle, @NonNull Switch mainSwitch,
      @NonNull View separator, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.availableNowTitle = availableNowTitle;
    this.mainSwitch = mainSwitch;
    this.separator = separator;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberNearbySettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberNearbySettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_member_nearby_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberNearbySettingsSectionBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A null here means the id is absent
      // from this tree, and control jumps out to the error path.
      AppCompatTextView availableNowTitle = rootView.findViewById(R.id.availableNowTitle);
      if (availableNowTitle == null) {
        id = R.id.availableNowTitle;
        break missingId;
      }

      Switch mainSwitch = rootView.findViewById(R.id.mainSwitch);
      if (mainSwitch == null) {
        id = R.id.mainSwitch;
        break missingId;
      }

      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        id = R.id.separator;
        break missingId;
      }

      ImageView settings = rootView.findViewById(R.id.settings);
      if (settings == null) {
        id = R.id.settings;
        break missingId;
      }

      return new ViewMemberNearbySettingsSectionBinding((ConstraintLayout) rootView,
          availableNowTitle, mainSwitch, separator, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Later ids are never looked up once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
