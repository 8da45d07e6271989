/*
 * Shows a dialog whose web view loads an auth page while a progress bar follows the loading flag.
 * Both inputs come from the app's Kodein container. A LiveData of props shows or hides the
 * progress bar, and a single event of initial props sets up the web view with a client that hands
 * the code to the given callback. Both observers use the view lifecycle, so they run only while
 * the inflated view exists.
 */
package com.obdavex.connect.features.instagram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import com.obdavex.connect.core.base.SingleLiveEvent
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class InstagramDialog : DialogFragment(), KodeinAware {
    /**
     * Resolved lazily, so the app instance is read only when the first injected value is needed.
     */
    override val kodein: Kodein by lazy { ConnectionsApp.getInstance().kodein }
    private val props by instance<LiveData<InstagramProps>>()
    private val initialData by instance<SingleLiveEvent<InitialInstagramProps>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.view_social_dialog, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tying the observers to viewLifecycleOwner keeps their callbacks within the view's
        // lifetime, which the view!! lookups below rely on.
        props.observe(viewLifecycleOwner, Observer { props ->
            props?.apply {
                view!!.findViewById<ProgressBar>(R.id.social_progress)
                    .visibleIf(isLoading)
            }
        })
        initialData.observe(viewLifecycleOwner, Observer { props ->
            props?.apply {
                view!!.findViewById<WebView>(R.id.social_web_view)
                    .apply {
                        isVerticalScrollBarEnabled = false
                        isHorizontalScrollBarEnabled = false
                        // This client intercepts URLs that start with the redirect URI, stops
                        // their loading and passes the code to tokenReceived.
                        webViewClient = SocialWebViewClient(tokenReceived)
                        with(settings) {
                            javaScriptEnabled = true
                        }
                        // The URL is loaded only after the client is set, so the first redirect is
                        // already intercepted.
                        loadUrl(authUrl)
                    }
            }
        })
    }
}
