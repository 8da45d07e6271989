/*
 * Captures SharedPrefsHelper as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.utils.sharedPrefs.SharedPrefsHelper
import org.kodein.di.TypeReference

@Suppress("unused")
class SharedPrefsHelperTypeReference : TypeReference<SharedPrefsHelper>()
