/*
 * Builds a new NotificationService on each invocation, taking its context argument from Kodein
 * with the type inferred from the constructor parameter.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.notifications.service.NotificationService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object NotificationServiceFactory : (NoArgSimpleBindingKodein<out Any>) -> NotificationService {
    override operator fun invoke(arg: NoArgSimpleBindingKodein<out Any>): NotificationService =
        NotificationService(
            context = arg.instance()
        )
}
