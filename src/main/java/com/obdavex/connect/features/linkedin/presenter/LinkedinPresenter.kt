/*
 * Drives the LinkedIn connection flow for the dialog. connect posts the authorization address
 * together with tokenReceived wrapped as a callback, then routes to the dialog. The code that
 * callback later receives triggers a loading action and a profile request. build maps the store's
 * LinkedIn loading flag into props.
 */
package com.obdavex.connect.features.linkedin.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.LinkedinStartedLoading
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.linkedin.ui.InitialLinkedinProps
import com.obdavex.connect.features.linkedin.ui.LinkedinProps
import com.obdavex.connect.utils.CommandWith

class LinkedinPresenter(val core: Core): BasePresenter<LinkedinProps>(core) {

    override fun build(): LinkedinProps {
        return LinkedinProps(core.readState.main.isLinkedinLoading)
    }

    fun connect(){
        core.linkedinSingleEvent.postValue(InitialLinkedinProps(core.linkedinOperations.getAuthUrl(), CommandWith(::tokenReceived)))
        core.routingOperations.openLinkedin()
    }

    /**
     * The loading action is dispatched first, so it is sent before the suspending profile request
     * begins.
     */
    private suspend fun tokenReceived(code: String){
        core.dispatch(LinkedinStartedLoading())
        // The profile response is fetched but not used further
        core.linkedinOperations.getProfile(code)
    }
}
