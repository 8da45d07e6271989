/*
 * Padding and radius constants; the summed padding is 8*2 + 8*2 = 32 dp.
 */
package com.obdavex.connect.features.members_nearby.ui

private const val ITEM_PADDING_DP = 8
private const val RECYCLER_VIEW_PADDING_DP = 8
private const val RADIUS_MIN_VALUE = 1

private const val ITEM_PADDING_SUM_DP = ITEM_PADDING_DP * 2 + RECYCLER_VIEW_PADDING_DP * 2
