/*
 * Captures ImageFileOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.ImageFileOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class ImageFileOperationsTypeReference : TypeReference<ImageFileOperations>()
