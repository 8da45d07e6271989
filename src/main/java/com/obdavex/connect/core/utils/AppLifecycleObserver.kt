/*
 * Receives the ON_START and ON_STOP events of an androidx lifecycle through OnLifecycleEvent
 * annotations and holds the Core it was built with.
 */
package com.obdavex.connect.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.obdavex.connect.core.Core

class AppLifecycleObserver(val core: Core) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {

    }
}
