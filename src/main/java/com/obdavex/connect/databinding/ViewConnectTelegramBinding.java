/*
 * Wraps the view_connect_telegram layout, giving typed access to nine child views, including an
 * EditText, a ProgressBar, a MaterialButton and several text views. inflate creates the tree and
 * hands it to bind, and bind can also work on a tree inflated elsewhere. bind checks the ids in a
 * fixed order and throws at the first one absent, so a finished binding never holds a null field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewConnectTelegramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ImageView telegramImage;

  @NonNull
  public final TextView telegramMessage;

  @NonNull
  public final EditText telegramNicknameEditText;

  @NonNull
  public final TextView telegramNicknameInvalid;

  @NonNull
  public final TextView telegramNicknamePrefix;

  @NonNull
  public final TextView telegramSuccess;

  @NonNull
  public final TextView telegramTitle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ViewConnectTelegramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull MaterialButton save, @NonNull ImageView telegramImage,
      @NonNull TextView telegramMessage, @NonNull EditText telegramNicknameEditText,
      @NonNull TextView telegramNicknameInvalid, @NonNull TextView telegramNicknamePrefix,
      @NonNull TextView telegramSuccess, @NonNull TextView telegramTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.save = save;
    this.telegramImage = telegramImage;
    this.telegramMessage = telegramMessage;
    this.telegramNicknameEditText = telegramNicknameEditText;
    this.telegramNicknameInvalid = telegramNicknameInvalid;
    this.telegramNicknamePrefix = telegramNicknamePrefix;
    this.telegramSuccess = telegramSuccess;
    this.telegramTitle = telegramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: layout params for the root are not derived from any container,
    // and the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that inflate returns the layout's root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.view_connect_telegram, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectTelegramBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block means a lookup failed, and id then still holds that lookup's
    // id. For example, if telegramNicknameInvalid is missing, the lookups from progress through
    // telegramNicknameEditText pass, the error names telegramNicknameInvalid, and the ids after it
    // are never checked.
    missingId: {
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

      id = R.id.telegramImage;
      ImageView telegramImage = rootView.findViewById(id);
      if (telegramImage == null) {
        break missingId;
      }

      id = R.id.telegramMessage;
      TextView telegramMessage = rootView.findViewById(id);
      if (telegramMessage == null) {
        break missingId;
      }

      id = R.id.telegramNicknameEditText;
      // Stored as an EditText, so a view with this id of another type throws ClassCastException
      // here.
      EditText telegramNicknameEditText = rootView.findViewById(id);
      if (telegramNicknameEditText == null) {
        break missingId;
      }

      id = R.id.telegramNicknameInvalid;
      TextView telegramNicknameInvalid = rootView.findViewById(id);
      if (telegramNicknameInvalid == null) {
        break missingId;
      }

      id = R.id.telegramNicknamePrefix;
      TextView telegramNicknamePrefix = rootView.findViewById(id);
      if (telegramNicknamePrefix == null) {
        break missingId;
      }

      id = R.id.telegramSuccess;
      TextView telegramSuccess = rootView.findViewById(id);
      if (telegramSuccess == null) {
        break missingId;
      }

      id = R.id.telegramTitle;
      TextView telegramTitle = rootView.findViewById(id);
      if (telegramTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, checked by this cast only after every lookup
      // has passed.
      return new ViewConnectTelegramBinding((ConstraintLayout) rootView, progress, save,
          telegramImage, telegramMessage, telegramNicknameEditText, telegramNicknameInvalid,
          telegramNicknamePrefix, telegramSuccess, telegramTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
