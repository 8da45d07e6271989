/*
 * Binds the meet settings layout, gathering ten views under a ConstraintLayout root. The views are
 * a Switch, several AppCompatTextViews, a LinearLayout hint, a RecyclerView named networks, a save
 * button and a plain View. inflate builds the tree and passes the root to bind. bind checks each
 * id in the field order and throws at the first one it cannot find, so a returned holder never has
 * a null field. The class populates nothing itself; adapters, switch listeners and text are left
 * to whoever holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMeetSettingsConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch closeFriendsSwitcher;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout hint;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final RecyclerView networks;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View view4;

  private ViewMeetSettingsConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch closeFriendsSwitcher, @NonNull AppCompatTextView description,
      @NonNull LinearLayout hint, @NonNull AppCompatTextView message,
      @NonNull RecyclerView networks, @NonNull MaterialButton saveButton,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView title, @NonNull View view4) {
    this.rootView = rootView;
    this.closeFriendsSwitcher = closeFriendsSwitcher;
    this.description = description;
    this.hint = hint;
    this.message = message;
    this.networks = networks;
    this.saveButton = saveButton;
    this.textView = textView;
    this.textView3 = textView3;
    this.title = title;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetSettingsConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetSettingsConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs. A non-null parent still
    // provides layout params, and attachToParent true adds the root to a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_meet_settings_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetSettingsConstraintBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Ten lookups run in order, from closeFriendsSwitcher through view4. If several ids are
    // missing, only the earliest appears in the message.
    missingId: {
      id = R.id.closeFriendsSwitcher;
      Switch closeFriendsSwitcher = rootView.findViewById(id);
      if (closeFriendsSwitcher == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hint;
      LinearLayout hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // networks is only found here, not configured. A RecyclerView has no layout manager or
      // adapter until one is set elsewhere.
      id = R.id.networks;
      RecyclerView networks = rootView.findViewById(id);
      if (networks == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // view4 is typed as plain View, so any view carrying this id is accepted without a narrower
      // type.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout. The other views
      // were already narrowed by the typed findViewById calls.
      return new ViewMeetSettingsConstraintBinding((ConstraintLayout) rootView, closeFriendsSwitcher,
          description, hint, message, networks, saveButton, textView, textView3, title, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
