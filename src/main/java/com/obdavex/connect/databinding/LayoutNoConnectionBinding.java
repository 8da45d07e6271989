/*
 * Binds the no-connection layout, a scroll view containing a refresh button. inflate inflates the
 * root and attaches it if asked, then calls bind. bind looks up the button and returns the
 * binding, or throws naming the refresh button's resource if it is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutNoConnectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the only child the binding requires; a layout without a view carrying this ID cannot
   * be bound.
   */
  @NonNull
  public final MaterialButton refreshButton;

  private LayoutNoConnectionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton refreshButton) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Recording id before the single lookup lets the exception name the refresh button's
      // resource when it is missing.
      id = R.id.refreshButton;
      MaterialButton refreshButton = rootView.findViewById(R.id.refreshButton);
      if (refreshButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise this cast throws ClassCastException after the
      // button was found.
      return new LayoutNoConnectionBinding((ScrollView) rootView, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
