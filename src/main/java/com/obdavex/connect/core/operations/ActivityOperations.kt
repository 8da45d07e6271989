/*
 * Declares UI actions a caller can trigger: showing a toast from a fixed ToastType or from
 * nullable text, opening a general link, an Instagram profile, a calendar or a quest deeplink, and
 * reading or setting a disableBackButton flag.
 */
package com.obdavex.connect.core.operations

interface ActivityOperations {
    fun showToast(toastType: ToastType)

    fun showToast(text: String?)

    fun openLink(url: String?)

    fun openInstagramLink(instagramUserId: String)

    fun openCalendarLink(calendarId: String?)

    fun openQuestDeeplink(questId: String)

    var disableBackButton: Boolean

    sealed class ToastType {
        object NoInternetConnection : ToastType()
        object NoAuthToken : ToastType()
        object FileNotFound : ToastType()
        object VideoCompressionFailed : ToastType()
        object VideoDurationException : ToastType()
    }
}
