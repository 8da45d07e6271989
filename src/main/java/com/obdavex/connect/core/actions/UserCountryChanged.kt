/*
 * Implements ReduxAction and carries both new and old Country values, either of which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.type.Country

class UserCountryChanged(val newCountry: Country?, val oldCountry: Country?) : ReduxAction
