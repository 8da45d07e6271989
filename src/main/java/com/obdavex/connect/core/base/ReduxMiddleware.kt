/*
 * Base for middleware that takes actions through apply and can launch coroutines on the Default
 * dispatcher, off the main thread.
 */
package com.obdavex.connect.core.base

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ReduxMiddleware : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Default
    var jobForDelays: Job? = null

    abstract fun apply(action: ReduxAction)
}
