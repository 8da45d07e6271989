/*
 * Wraps a no-argument action so it can be stored and fired later with invoke(). A suspend function
 * reference is instead launched through the companion's replaceable coroutine hook, and nop gives
 * commands that do nothing.
 */
package com.obdavex.connect.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.reflect.KFunction
import kotlin.reflect.KSuspendFunction0

open class Command (private val action: () -> Unit) {
  companion object {
  // Runs the given suspend function reference on the global scope
  var coroutine: (KFunction<Unit>) -> Unit = { action -> GlobalScope.launch { (action as suspend () -> Unit).invoke() } }
  }

  constructor(action: KSuspendFunction0<Unit>) : this({ coroutine.invoke(action) })

  operator fun invoke() {
    action.invoke()
  }
}

inline fun nop(): Command = Command { }

fun <T> nop(): CommandWith<T> = CommandWith<T> { }
