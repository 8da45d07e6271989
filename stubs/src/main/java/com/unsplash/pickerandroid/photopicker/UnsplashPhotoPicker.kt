// Stand-in for com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker of the Unsplash photo
// picker (JitPack only, not on Maven Central). init() keeps the app's configuration. Nothing is
// fetched from Unsplash: the picker screen lists the photos held in [photos].
package com.unsplash.pickerandroid.photopicker

import android.app.Application
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto

object UnsplashPhotoPicker {

    lateinit var application: Application
        private set
    lateinit var accessKey: String
        private set
    lateinit var secretKey: String
        private set

    /** The photos the picker screen offers. */
    var photos: List<UnsplashPhoto> = emptyList()

    fun init(application: Application, accessKey: String, secretKey: String): UnsplashPhotoPicker {
        this.application = application
        this.accessKey = accessKey
        this.secretKey = secretKey
        return this
    }
}
