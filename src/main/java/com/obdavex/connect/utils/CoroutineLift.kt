package com.obdavex.connect.utils

import kotlin.reflect.KFunction

 /**
  * Pairs a value with a one-argument suspend reference so that ::run can be launched as a
  * no-argument suspend function.
  */
 class CoroutineLift<T>(private val value: T, private val action: KFunction<Unit>) {
   // The wrapped reference is a suspend function taking the stored value
   suspend fun run() = (action as suspend (T) -> Unit)(value)
 }
