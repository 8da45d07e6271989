/*
 * Shows the welcome screen by inflating its layout with fade-through transitions. It then observes
 * props injected by Kodein and binds the login button to their command each time they change.
 */
package com.obdavex.connect.features.welcome.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import org.kodein.di.generic.instance

class WelcomeFragment : BaseFragment() {
    private val props by instance<LiveData<WelcomeProps>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        val view = doInflate(inflater, container, R.layout.fragment_welcome)

        // Lets the layout draw behind the status bar, and keeps its insets stable as the system
        // bars show or hide.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using the view lifecycle owner stops updates once the view is destroyed, and null values
        // are skipped.
        props.observe(viewLifecycleOwner) { if (it != null) render(it) }
    }

    fun render(props: WelcomeProps) {
        view!!.findViewById<MaterialButton>(R.id.loginButton).click(props.login)
    }
}
