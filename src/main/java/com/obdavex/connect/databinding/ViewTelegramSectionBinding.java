/*
 * Binds the view_telegram_section layout to typed fields. Its ConstraintLayout root holds a
 * separator, a Material button, an icon and two text views. Both inflate overloads create the view
 * without attaching it, optionally add it to the parent, and pass the root to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all five are found. Callers
 * keep the returned object and reach the children through its final fields.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewTelegramSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator8;

  @NonNull
  public final MaterialButton telegramAction;

  @NonNull
  public final ImageView telegramIcon;

  @NonNull
  public final TextView telegramNickname;

  @NonNull
  public final TextView telegramTitle;

  private ViewTelegramSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator8, @NonNull MaterialButton telegramAction,
      @NonNull ImageView telegramIcon, @NonNull TextView telegramNickname,
      @NonNull TextView telegramTitle) {
    this.rootView = rootView;
    this.separator8 = separator8;
    this.telegramAction = telegramAction;
    this.telegramIcon = telegramIcon;
    this.telegramNickname = telegramNickname;
    this.telegramTitle = telegramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTelegramSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTelegramSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the root
    // is attached by hand below so the inflated view, not the parent, is what gets bound; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_telegram_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTelegramSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      id = R.id.separator8;
      View separator8 = rootView.findViewById(id);
      if (separator8 == null) {
        break missingId;
      }

      id = R.id.telegramAction;
      MaterialButton telegramAction = rootView.findViewById(id);
      if (telegramAction == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      ImageView telegramIcon = rootView.findViewById(id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.telegramNickname;
      TextView telegramNickname = rootView.findViewById(id);
      if (telegramNickname == null) {
        break missingId;
      }

      id = R.id.telegramTitle;
      TextView telegramTitle = rootView.findViewById(id);
      if (telegramTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewTelegramSectionBinding((ConstraintLayout) rootView, separator8,
          telegramAction, telegramIcon, telegramNickname, telegramTitle);
    }
    // Turns the numeric id of the first view not found into its resource name, for example
    // <package>:id/telegramIcon when the separator and button exist but the icon does not, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
