// Stand-in for com.ihsanbal.logging.Level of the ihsanbal LoggingInterceptor (JitPack only, not
// on Maven Central). Only the level the app sets; it maps onto OkHttp's own logging levels.
package com.ihsanbal.logging

import okhttp3.logging.HttpLoggingInterceptor

enum class Level(internal val okHttpLevel: HttpLoggingInterceptor.Level) {
    /** Request and response lines, headers and bodies. */
    BODY(HttpLoggingInterceptor.Level.BODY)
}
