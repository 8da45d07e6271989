/*
 * Captures VideoFileOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.VideoFileOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class VideoFileOperationsTypeReference : TypeReference<VideoFileOperations>()
