/*
 * Shows the login screen from a stream of LoginProps and sends user input back through the
 * callbacks those props carry. Each emission runs render, which creates the loading dialog and
 * text watchers if they are missing, syncs the field text, maps the login state to dialog
 * visibility and field errors, and rebinds the buttons. The watchers are dropped along with the
 * view, while the dialog lives until the fragment itself is destroyed.
 */
package com.obdavex.connect.features.login_auth.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.popup.DialogUtils
import kotlinx.android.synthetic.main.fragment_login.*
import org.kodein.di.generic.instance

class LoginFragment : BaseFullscreenFragment() {

    /**
     * Resolved through Kodein when it is first read in onActivityCreated; each LoginProps carries
     * both the state to show and the action callbacks.
     */
    val props: LiveData<LoginProps> by instance()

    private var emailChangeListener: TextWatcher? = null
    private var passwordChangeListener: TextWatcher? = null
    var loadingDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_login)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with the view lifecycle stops updates once the view is destroyed, so render
        // never touches released views; null emissions are skipped.
        props.observe(viewLifecycleOwner, Observer { props ->
            props?.let {
                render(it)
            }
        })
    }

    fun render(props: LoginProps) {

        // render runs on every emission, so the dialog, watchers and password transformation are
        // created only when missing. This stops repeated renders from stacking watchers.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(requireContext())
        }

        if (emailChangeListener == null) {
            // The watcher wraps the emailChanged callback from the first render after the view is
            // created, and later emissions keep using it until onDestroyView clears it.
            emailChangeListener = email.createAndAddChangeListener(props.emailChanged)
        }

        if (passwordChangeListener == null) {
            password.transformationMethod = BiggerDotPasswordTransformationMethod()
            passwordChangeListener = password.createAndAddChangeListener(props.passwordChanged)
        }

        email.setTextIfChanged(props.email)
        password.setTextIfChanged(props.password)

        // Errors are only written when the field has none, so a message already shown is not
        // replaced; for example, an Invalid state with isValidEmail false keeps the current email
        // error, while isValidEmail true clears it.
        when (props.state) {
            is LoginProps.LoginPropsState.Loading -> {
                // Loading only shows the dialog and leaves any field errors in place.
                loadingDialog?.show()
            }
            is LoginProps.LoginPropsState.Failed -> {
                loadingDialog?.dismiss()
                if (passwordTextInputLayout.error == null) {
                    passwordTextInputLayout.error = getString(R.string.login_failed_login)
                }
            }
            is LoginProps.LoginPropsState.Invalid -> {
                if (emailTextInputLayout.error == null && !props.state.isValidEmail) {
                    emailTextInputLayout.error = getString(R.string.login_invalid_email)
                } else if (props.state.isValidEmail) {
                    emailTextInputLayout.error = null
                }
                if (passwordTextInputLayout.error == null && !props.state.isValidPassword) {
                    passwordTextInputLayout.error = getString(R.string.login_password_length)
                } else if (props.state.isValidPassword) {
                    passwordTextInputLayout.error = null
                }
            }
            is LoginProps.LoginPropsState.Valid -> {
                passwordTextInputLayout.error = null
                emailTextInputLayout.error = null
                loadingDialog?.dismiss()
            }
        }

        // This is set again on every render, so the Done key calls the latest loginWithPassword;
        // returning true consumes Done, and returning false leaves other actions to the default
        // handling.
        password.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    props.loginWithPassword.invoke()
                    true
                }
                else -> false
            }
        }

        // Click handlers are rebound on each render for the same reason, and joinOnline shares
        // loginWithPassword with the Done key.
        close.click(props.close)
        joinOnline.click(props.loginWithPassword)
        loginWithGoogle.click(props.loginWithGoogle)
        loginWithFacebook.click(props.loginWithFacebook)
        loginWithApple.click(props.loginWithApple)
        recoverPassword.click(props.openResetPassword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watchers belong to the destroyed input fields, so a new view gets fresh ones.
        emailChangeListener = null
        passwordChangeListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog here because it is created once per fragment and is not tied to any
        // one view.
        loadingDialog?.dismiss()
        hideKeyboard(requireContext(), view)
    }
}
