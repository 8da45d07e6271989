/*
 * Shows a dialog that hosts a web view for the LinkedIn authorization page, with a progress
 * indicator. Two values from the dependency container drive it. A LiveData of props toggles the
 * progress view. A SingleLiveEvent supplies the address to load and the callback given to the web
 * view client. Both are observed only once the activity exists, when the synthetic view references
 * are inflated.
 */
package com.obdavex.connect.features.linkedin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import com.obdavex.connect.core.base.SingleLiveEvent
import com.obdavex.connect.features.instagram.ui.SocialWebViewClient
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_social_dialog.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class LinkedinDialog : DialogFragment(), KodeinAware{
    /**
     * Taken lazily from the application singleton. The by instance() properties below resolve
     * through it on first access.
     */
    override val kodein: Kodein by lazy { ConnectionsApp.instance.kodein  }
    private val props: LiveData<LinkedinProps> by instance()
    private val initialData: SingleLiveEvent<InitialLinkedinProps> by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_social_dialog, container, false)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again if the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        props.observe(viewLifecycleOwner, Observer<LinkedinProps> {
            if (it != null) {
                social_progress.visibleIf(it.isLoading)
            }
        })
        // Each non-null value reconfigures the web view. It installs a new client bound to that
        // value's callback and then loads the page.
        initialData.observe(viewLifecycleOwner, Observer<InitialLinkedinProps> {
            if (it != null) {
                social_web_view.apply {
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    webViewClient = SocialWebViewClient(it.tokenReceived)
                    loadUrl(it.authUrl)
                }
            }
        })
    }
}
