/*
 * Shared compile-time page-size constants with values 3, 10, 20 and 30.
 */
package com.obdavex.connect.network.service

const val PAGING_PAGE_SIZE_3 = 3

const val PAGING_PAGE_SIZE_10 = 10

const val PAGING_PAGE_SIZE_20 = 20
const val PAGING_PAGE_SIZE_30 = 30
