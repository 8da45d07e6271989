/*
 * Captures Core as a full generic type for Kodein lookups via TypeReference subclassing.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import org.kodein.di.TypeReference

class CoreTypeReference51 : TypeReference<Core>()
