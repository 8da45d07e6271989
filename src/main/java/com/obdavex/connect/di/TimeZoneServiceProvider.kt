/*
 * Gives Kodein a TimeZoneService factory; each call to invoke ignores the context and builds a new
 * one.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.timezones.TimeZoneService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object TimeZoneServiceProvider : (NoArgSimpleBindingKodein<*>) -> TimeZoneService {
  override fun invoke(bind: NoArgSimpleBindingKodein<*>) = TimeZoneService()
}
