package com.obdavex.connect.core.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // All observers share one pending flag, so the first wrapper to run takes the value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> {
            // compareAndSet lets each value through at most once. Re-delivery after re-subscribing
            // or rotation finds the flag false.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    public override fun setValue(t: T?) {
        // Must come before super.setValue(), which notifies active observers synchronously.
        // postValue() also ends in this override.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value.
     */
    @MainThread
    fun call() {
        // For events without a payload; observers receive null.
        value = null
    }

    companion object {

        private val TAG = "SingleLiveEvent"
    }
}
