/*
 * Builds a new GooglePlacesService on every invocation from the Context that Kodein resolves;
 * whether instances are shared depends on the scope of the binding that uses this factory.
 */
package com.obdavex.connect.di

import android.content.Context
import com.obdavex.connect.services.google_places.GooglePlacesService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Factory creating a GooglePlacesService from the bound context
 */
object GooglePlacesServiceFactory : (NoArgSimpleBindingKodein<*>) -> GooglePlacesService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): GooglePlacesService {
        val context: Context = kodein.instance()
        return GooglePlacesService(context)
    }
}
