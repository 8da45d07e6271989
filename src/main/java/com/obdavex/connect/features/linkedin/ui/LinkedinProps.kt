/*
 * Carries the single loading flag that the LinkedIn dialog uses to show progress.
 */
package com.obdavex.connect.features.linkedin.ui

class LinkedinProps(val isLoading: Boolean)
