package com.obdavex.connect.core.base

import androidx.lifecycle.LiveData
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.graph.user.CurrentUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware

abstract class BasePresenter<T>(core: Core) : KodeinAware {
    override val kodein by lazy {
        ConnectionsApp.instance.kodein
    }
    /**
     * Read once at construction, so this keeps a single CurrentUser instance for the presenter's
     * lifetime.
     */
    val me = core.system.currentUser
    /**
     * initial() runs here, while the base class is still being built, so overrides must not read
     * properties declared in subclasses.
     */
    private val liveData = PresentableLiveData(core, this, initial())

    val props: LiveData<T> get() = liveData

    /**
     * If this method returns a non-null value, this value will be
     * associated with the presenter before it is visible on the screen.
     */
    open fun initial(): T? = null

    /**
     * Build a value that contains properties that are visible on the screen.
     * null return value, means that presenter refuses to update the property.
     */
    abstract fun build(): T?

    /**
     * Forgets the value from previously calling present().
     */
    fun clearProps() = liveData.postValue(initial())

    /**
     * Calls build() and posts the result, unless the props have been cleared.
     */
    fun present() {
        // A null from build() leaves the current value as it is.
        build()?.also {
            // isCleared is true while nothing observes; build() still runs, but its result is
            // dropped.
            if (!liveData.isCleared) {
                liveData.postValue(it)
            }
        }
    }


    /**
     * Calls build on the presenter and present the return value immediately.
     */
    fun presentNow() {
        build()?.also {
            // Setting value directly requires the main thread. Unlike present(), this ignores
            // isCleared.
            GlobalScope.launch(Dispatchers.Main) { liveData.value = it }
        }
    }
}
