// Stand-in for com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker of the Unsplash photo
// picker (JitPack only, not on Maven Central). init() keeps the app's configuration; the picker
// screen sends the access key with its photo list request.
package com.unsplash.pickerandroid.photopicker

import android.app.Application

object UnsplashPhotoPicker {

    lateinit var application: Application
        private set
    lateinit var accessKey: String
        private set
    lateinit var secretKey: String
        private set

    fun init(application: Application, accessKey: String, secretKey: String): UnsplashPhotoPicker {
        this.application = application
        this.accessKey = accessKey
        this.secretKey = secretKey
        return this
    }
}
