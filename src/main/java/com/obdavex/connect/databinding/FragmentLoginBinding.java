/*
 * Holds typed references to the fifteen views of the fragment_login layout under a ScrollView
 * root: email and password fields with their input layouts, several text labels, three third-party
 * sign-in buttons, a join button, a close image and a logo. Callers either inflate the layout
 * through an inflate overload, which then calls bind, or pass an already inflated view to bind.
 * bind requires every one of the fifteen ids and throws a NullPointerException naming the first
 * one absent, so a built instance never holds null. The holder only stores references; it adds no
 * listeners and reads no input.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdavex.connect.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText email;

  /**
   * The edit field and its TextInputLayout wrapper are separate required ids: removing either from
   * the layout makes bind fail, even if the other is still there.
   */
  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton joinOnline;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final MaterialButton loginWithApple;

  /**
   * The Apple, Facebook and Google buttons are each a separate required lookup, so hiding one in
   * the layout is fine but deleting it breaks bind.
   */
  @NonNull
  public final MaterialButton loginWithFacebook;

  @NonNull
  public final MaterialButton loginWithGoogle;

  @NonNull
  public final TextView orAnotherLogin;

  @NonNull
  public final TextInputEditText password;

  /**
   * Like the email pair, the password field and its wrapper are both required and are looked up
   * independently.
   */
  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView recoverPassword;

  @NonNull
  public final ImageView wingLogo;

  /**
   * Private so that bind alone can build an instance; the fifteen arguments must stay in the same
   * order as in the call at the end of bind, since several share a type and a swap would still
   * compile.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView close,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextView forgotPassword, @NonNull MaterialButton joinOnline,
      @NonNull TextView loginMessage, @NonNull TextView loginTitle,
      @NonNull MaterialButton loginWithApple, @NonNull MaterialButton loginWithFacebook,
      @NonNull MaterialButton loginWithGoogle, @NonNull TextView orAnotherLogin,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TextView recoverPassword, @NonNull ImageView wingLogo) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPassword = forgotPassword;
    this.joinOnline = joinOnline;
    this.loginMessage = loginMessage;
    this.loginTitle = loginTitle;
    this.loginWithApple = loginWithApple;
    this.loginWithFacebook = loginWithFacebook;
    this.loginWithGoogle = loginWithGoogle;
    this.orAnotherLogin = orAnotherLogin;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recoverPassword = recoverPassword;
    this.wingLogo = wingLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout_ attributes produce no LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only guides which LayoutParams the inflater builds; the root is attached
    // afterwards, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order from close to wingLogo; if, for example, both forgotPassword
    // and password are missing, the message names forgotPassword because it is checked fourth and
    // password twelfth.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      // The search covers the root and every descendant, including views deep inside the scrolling
      // content.
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = rootView.findViewById(id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.joinOnline;
      MaterialButton joinOnline = rootView.findViewById(id);
      if (joinOnline == null) {
        break missingId;
      }

      id = R.id.loginMessage;
      TextView loginMessage = rootView.findViewById(id);
      if (loginMessage == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.loginWithApple;
      MaterialButton loginWithApple = rootView.findViewById(id);
      if (loginWithApple == null) {
        break missingId;
      }

      id = R.id.loginWithFacebook;
      MaterialButton loginWithFacebook = rootView.findViewById(id);
      if (loginWithFacebook == null) {
        break missingId;
      }

      id = R.id.loginWithGoogle;
      MaterialButton loginWithGoogle = rootView.findViewById(id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      id = R.id.orAnotherLogin;
      TextView orAnotherLogin = rootView.findViewById(id);
      if (orAnotherLogin == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recoverPassword;
      TextView recoverPassword = rootView.findViewById(id);
      if (recoverPassword == null) {
        break missingId;
      }

      id = R.id.wingLogo;
      ImageView wingLogo = rootView.findViewById(id);
      if (wingLogo == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all fifteen lookups, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new FragmentLoginBinding((ScrollView) rootView, close, email, emailTextInputLayout,
          forgotPassword, joinOnline, loginMessage, loginTitle, loginWithApple, loginWithFacebook,
          loginWithGoogle, orAnotherLogin, password, passwordTextInputLayout, recoverPassword,
          wingLogo);
    }
    // The resource name replaces the raw int id in the message so the missing entry can be found
    // in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
