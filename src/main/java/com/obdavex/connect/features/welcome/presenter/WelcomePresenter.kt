/*
 * Builds the welcome screen's props: the login command calls the core's routing operations, so
 * pressing login opens the login screen.
 */
package com.obdavex.connect.features.welcome.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.welcome.ui.WelcomeProps
import com.obdavex.connect.utils.Command

class WelcomePresenter(private val core: Core) : BasePresenter<WelcomeProps>(core) {
    override fun build() = WelcomeProps(
        login = Command(::openLogin)
    )


    fun openLogin() {
        core.routingOperations.openLogin()
    }
}
