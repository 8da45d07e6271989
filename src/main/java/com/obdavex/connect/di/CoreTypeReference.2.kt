package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import org.kodein.di.TypeReference

// Type token used to look up the Core instance in the container.
internal class CoreTypeReference : TypeReference<Core>()
