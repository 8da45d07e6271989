/*
 * Keeps direct references to the views of the fragment_reset_password layout: a close icon, an
 * email field and its TextInputLayout wrapper, three text views and a MaterialButton. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds each required child by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find, so a binding
 * object is only built when every view was found.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdavex.connect.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the view passed to it to this type, so this field is the
   * same object the caller handed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView forgotPasswordHint;

  @NonNull
  public final TextView forgotPasswordMessage;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final MaterialButton openResetPassword;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextView forgotPasswordHint, @NonNull TextView forgotPasswordMessage,
      @NonNull TextView forgotPasswordTitle, @NonNull MaterialButton openResetPassword) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPasswordHint = forgotPasswordHint;
    this.forgotPasswordMessage = forgotPasswordMessage;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.openResetPassword = openResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater.inflate would return the parent, not the
    // layout root, if it attached, and bind needs the layout root. A non-null parent is still used
    // to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding the id that was just searched.
    // For example, if close is found but email is not, id is R.id.email when the exception text is
    // built. Only the first missing view is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = rootView.findViewById(id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordHint;
      TextView forgotPasswordHint = rootView.findViewById(id);
      if (forgotPasswordHint == null) {
        break missingId;
      }

      id = R.id.forgotPasswordMessage;
      TextView forgotPasswordMessage = rootView.findViewById(id);
      if (forgotPasswordMessage == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTitle;
      TextView forgotPasswordTitle = rootView.findViewById(id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.openResetPassword;
      MaterialButton openResetPassword = rootView.findViewById(id);
      if (openResetPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, close, email,
          emailTextInputLayout, forgotPasswordHint, forgotPasswordMessage, forgotPasswordTitle,
          openResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
