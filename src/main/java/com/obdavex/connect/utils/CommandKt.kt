package com.obdavex.connect.utils

/**
 * Command that does nothing when invoked.
 */
inline fun nop(): Command = Command { }

/**
 * Typed no-op that ignores its argument; T must be given explicitly at the call site.
 */
fun <T> nop(): CommandWith<T> = CommandWith<T> { }
