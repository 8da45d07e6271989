/*
 * Holds a one-argument action. bind fixes an argument into a Command, and suspend references
 * launch through Command.coroutine.
 */
package com.obdavex.connect.utils

import kotlin.reflect.KSuspendFunction1

class CommandWith<T> (private val action: (T) -> Unit) {
  constructor(action2: KSuspendFunction1<T, Unit>) : this({Command.coroutine(CoroutineLift(it, action2)::run)})

  infix operator fun invoke(arg: T) {
    action.invoke(arg)
  }

  fun bind(arg: T): Command {
    return Command { action.invoke(arg)}
  }
}
