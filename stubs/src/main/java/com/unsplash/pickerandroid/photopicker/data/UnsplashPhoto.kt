// Stand-in for com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto of the Unsplash photo
// picker (JitPack only, not on Maven Central): a photo with the fields the app reads (urls.regular,
// urls.full, user.name, user.username, user.links.html). Parcelable, as the picker returns it in
// its result Intent.
package com.unsplash.pickerandroid.photopicker.data

import android.os.Parcel
import android.os.Parcelable

data class UnsplashPhoto(
    val id: String,
    val urls: UnsplashUrls,
    val user: UnsplashUser
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(urls.full)
        dest.writeString(urls.regular)
        dest.writeString(user.name)
        dest.writeString(user.username)
        dest.writeString(user.links.html)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnsplashPhoto> {
            override fun createFromParcel(source: Parcel): UnsplashPhoto = UnsplashPhoto(
                id = source.readString()!!,
                urls = UnsplashUrls(full = source.readString(), regular = source.readString()),
                user = UnsplashUser(
                    name = source.readString()!!,
                    username = source.readString()!!,
                    links = UnsplashLinks(html = source.readString()!!)
                )
            )

            override fun newArray(size: Int): Array<UnsplashPhoto?> = arrayOfNulls(size)
        }
    }
}

data class UnsplashUrls(val full: String?, val regular: String?)

data class UnsplashUser(val name: String, val username: String, val links: UnsplashLinks)

data class UnsplashLinks(val html: String)
