// Stand-in for com.ihsanbal.logging.LoggingInterceptor (JitPack only, not on Maven Central).
// Only what the app calls: Builder().setLevel(..).log(priority).build(). The logging itself is
// handed on to OkHttp's HttpLoggingInterceptor (com.squareup.okhttp3:logging-interceptor), whose
// lines go to android.util.Log at the given priority.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor private constructor(builder: Builder) : Interceptor {

    private val delegate = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.println(builder.priority, TAG, message)
        }
    }).apply { level = builder.level.okHttpLevel }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        internal var level: Level = Level.BODY
        internal var priority: Int = Log.INFO

        fun setLevel(level: Level): Builder = apply { this.level = level }

        /** [priority] is an android.util.Log priority, e.g. Log.VERBOSE. */
        fun log(priority: Int): Builder = apply { this.priority = priority }

        fun build(): LoggingInterceptor = LoggingInterceptor(this)
    }

    private companion object {
        const val TAG = "LoggingInterceptor"
    }
}
