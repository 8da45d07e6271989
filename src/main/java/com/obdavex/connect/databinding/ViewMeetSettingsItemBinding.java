/*
 * Binds one meet settings list row: a Switch and a network name text view under a LinearLayout
 * root. inflate builds the row and passes it to bind. bind returns a holder when both views exist,
 * or throws naming the first missing id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMeetSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch mainSwitch;

  @NonNull
  public final AppCompatTextView networkName;

  private ViewMeetSettingsItemBinding(@NonNull LinearLayout rootView, @NonNull Switch mainSwitch,
      @NonNull AppCompatTextView networkName) {
    this.rootView = rootView;
    this.mainSwitch = mainSwitch;
    this.networkName = networkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the row's own root. Attaching afterwards
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_meet_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetSettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // mainSwitch is checked first, then networkName; id holds whichever lookup failed when the
    // block exits.
    missingId: {
      id = R.id.mainSwitch;
      Switch mainSwitch = rootView.findViewById(id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.networkName;
      AppCompatTextView networkName = rootView.findViewById(id);
      if (networkName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ViewMeetSettingsItemBinding((LinearLayout) rootView, mainSwitch, networkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
