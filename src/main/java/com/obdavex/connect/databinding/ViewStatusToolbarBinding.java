/*
 * Binds a toolbar layout whose FrameLayout root holds a close ImageButton, a ProgressBar, a
 * Material save button and a title text view. bind looks each of them up by id and stores them in
 * final fields. Both inflate overloads route through bind, so every instance has all four views
 * present.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewStatusToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView title;

  private ViewStatusToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton close,
      @NonNull ProgressBar progress, @NonNull MaterialButton save,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.progress = progress;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters without being attached to; addView runs
    // afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_status_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search order is close, progress, save, title; the first null breaks out, so for example
    // a layout missing both save and title reports save.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded; the remaining failure is a ClassCastException if the root is not a
      // FrameLayout.
      return new ViewStatusToolbarBinding((FrameLayout) rootView, close, progress, save, title);
    }
    // The id of the failed lookup is converted to its resource name, giving a message that points
    // at the exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
