/*
 * TypeReference subclass so Kodein can look up an Android Context.
 */
package com.obdavex.connect.di

import android.content.Context
import org.kodein.di.TypeReference

class ImagePickHelperContextTypeReference : TypeReference<Context>()
