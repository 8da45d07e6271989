/*
 * Binds the empty messages screen: a LinearLayout root with a button, a message text, an image and
 * a title text. The root is exposed twice, through getRoot and as emptyMessagesLayout, which are
 * the same object. bind resolves the four children in order and throws a NullPointerException
 * naming the first missing one, so a returned holder never has a null field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewEmptyMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyMessagesLayout;

  @NonNull
  public final MaterialButton meetSomeoneButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ImageView parrot;

  @NonNull
  public final AppCompatTextView title;

  private ViewEmptyMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMessagesLayout, @NonNull MaterialButton meetSomeoneButton,
      @NonNull AppCompatTextView message, @NonNull ImageView parrot,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.emptyMessagesLayout = emptyMessagesLayout;
    this.meetSomeoneButton = meetSomeoneButton;
    this.message = message;
    this.parrot = parrot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the new tree when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes emptyMessagesLayout. This cast runs before any lookup, so a root
      // that is not a LinearLayout throws ClassCastException before any missing-child check.
      LinearLayout emptyMessagesLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the absent view. For
      // example, a missing parrot leaves id at R.id.parrot, and the title lookup is skipped.
      id = R.id.meetSomeoneButton;
      MaterialButton meetSomeoneButton = rootView.findViewById(id);
      if (meetSomeoneButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parrot;
      ImageView parrot = rootView.findViewById(id);
      if (parrot == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewEmptyMessagesBinding((LinearLayout) rootView, emptyMessagesLayout,
          meetSomeoneButton, message, parrot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
