/*
 * Captures VideoFileHelper as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.utils.video.VideoFileHelper
import org.kodein.di.TypeReference

@Suppress("unused")
class VideoFileHelperTypeReference : TypeReference<VideoFileHelper>()
