/*
 * Looks up Core in the Kodein binding context and returns telegramPresenter's props LiveData, so
 * the Telegram screen can observe that presenter's state through injection.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.telegram.ui.TelegramProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Props selector for telegram
 */
object TelegramPropsSelector : (NoArgBindingKodein<*>) -> LiveData<TelegramProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<TelegramProps> {
        val core: Core = kodein.instance()
        return core.telegramPresenter.props
    }
}
