/*
 * Carries the loading flag that shows or hides the dialog's progress bar.
 */
package com.obdavex.connect.features.instagram.ui

class InstagramProps(
    val isLoading: Boolean
)
