package com.obdavex.connect.features.instagram.ui

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdavex.connect.network.service.REDIRECT_URI
import com.obdavex.connect.utils.CommandWith

class SocialWebViewClient(val requestTokenReceived: CommandWith<String>) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // Returning true stops the WebView from loading the redirect URL. Every other URL loads
        // normally.
        return if (url.startsWith(REDIRECT_URI)) {
            // The auth code is the "code" query parameter of the redirect URL
            val authToken = Uri.parse(url).getQueryParameter("code")
            // Only a present code is passed on, and a trailing "#_" is removed first.
            if (authToken != null) requestTokenReceived("${authToken.removeSuffix("#_")}")
            true
        } else false
    }
}
