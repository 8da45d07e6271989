/*
 * Shows the reset-password screen and redraws it from each ResetPasswordProps emitted by an
 * injected LiveData. render attaches the email text listener once, syncs the field text, and shows
 * the dialog when asked. It also sets or clears the field error and rebinds the close and reset
 * buttons on every call. User input flows back out only through the commands carried inside the
 * props.
 */
package com.obdavex.connect.features.login_reset_password.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showResetPasswordDialog
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.hideKeyboard

import org.kodein.di.generic.instance

class ResetPasswordFragment : BaseFullscreenFragment() {
	val props by instance<LiveData<ResetPasswordProps>>()
	private var emailChangeListener: TextWatcher? = null
	lateinit var loadingDialog: Dialog

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		enterTransition = MaterialFadeThrough()
		exitTransition = MaterialFadeThrough()
		return doInflate(inflater, container, R.layout.fragment_reset_password)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Observing with viewLifecycleOwner stops render calls once the view is destroyed, and
		// null emissions are skipped.
		props.observe(viewLifecycleOwner, Observer {
			it?.let { render(it) }
		})
	}

	fun render(props: ResetPasswordProps) {
		// Added only once, so repeated renders don't stack listeners that would each fire
		// emailChanged.
		if(emailChangeListener == null) {
			emailChangeListener = requireView().findViewById<TextInputEditText>(R.id.email).createAndAddChangeListener(props.emailChanged)
		}
		requireView().findViewById<TextInputEditText>(R.id.email).setTextIfChanged(props.email)

		if(props.shouldShowDialog) {
			// A null email is passed as an empty string, and dialogShown is handed to the dialog
			// helper along with it.
			requireContext().showResetPasswordDialog(props.email ?: "", props.dialogShown)
		}
		if(props.isValidEmail) {
			requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error = null
		} else {
			val errorMessage = getString(R.string.login_invalid_email)
			// Reassigns the error only when it differs from the message already shown.
			if(requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error != errorMessage) {
				requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error = errorMessage
			}
		}

		// Click handlers are rebound on each render so they always call the latest props'
		// commands.
		requireView().findViewById<ImageView>(R.id.close).click(props.close)
		requireView().findViewById<MaterialButton>(R.id.openResetPassword).click {
			props.resetPassword()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		requireContext().hideKeyboard(view)
	}
}
