package com.obdavex.connect.core.base

import androidx.lifecycle.MutableLiveData
import com.obdavex.connect.core.Core

class PresentableLiveData<T>(val core: Core, val presenter: BasePresenter<T>, private val initial: T? = null) : MutableLiveData<T>(initial) {
    var isCleared: Boolean = false

    override fun onActive() {
        super.onActive()
        // Reset before present(), otherwise its result would be dropped.
        isCleared = false
        // activePresenters holds only presenters that currently have active observers. Added before
        // present(), so a state reduced meanwhile on another thread is presented by presentAll.
        core.activePresenters.add(presenter)
        presenter.present()
    }

    override fun onInactive() {
        super.onInactive()
        // Set before clearProps() so that a present() still in flight discards its result.
        isCleared = true
        core.activePresenters.remove(presenter)
        presenter.clearProps()
    }
}
