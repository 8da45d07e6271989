/*
 * Search settings: queries need at least one character and are debounced by 500 ms.
 */
package com.obdavex.connect.features.friends_search.presenter

val MIN_SEARCH_SYMBOLS_COUNT = 1
val SEARCH_DELAY_MILLIS = 500L
