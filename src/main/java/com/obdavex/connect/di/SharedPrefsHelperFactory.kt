/*
 * Creates a new SharedPrefsHelper on each call, resolving its context from the Kodein binding by
 * the constructor's parameter type.
 */
package com.obdavex.connect.di

import com.obdavex.connect.utils.sharedPrefs.SharedPrefsHelper
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object SharedPrefsHelperFactory : (NoArgSimpleBindingKodein<out Any>) -> SharedPrefsHelper {
    override operator fun invoke(arg: NoArgSimpleBindingKodein<out Any>): SharedPrefsHelper =
        SharedPrefsHelper(
            context = arg.instance()
        )
}
