/*
 * Captures ImagePickHelper as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.utils.image.ImagePickHelper
import org.kodein.di.TypeReference

@Suppress("unused")
class ImagePickHelperTypeReference : TypeReference<ImagePickHelper>()
