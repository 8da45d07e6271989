// Stand-in for com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity of the
// Unsplash photo picker (JitPack only, not on Maven Central). A plain list of the photos it loads,
// as the picker does, from Unsplash's API host (api.unsplash.com; the run maps it to the stand-in
// server); the chosen ones go back in the result Intent as a Parcelable ArrayList under
// "EXTRA_PHOTOS". Single selection returns on the tap; multiple selection returns the checked
// photos on back.
package com.unsplash.pickerandroid.photopicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker
import com.unsplash.pickerandroid.photopicker.data.UnsplashLinks
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import com.unsplash.pickerandroid.photopicker.data.UnsplashUrls
import com.unsplash.pickerandroid.photopicker.data.UnsplashUser
import org.json.JSONArray
import java.net.URL

class UnsplashPickerActivity : Activity() {

    private lateinit var listView: ListView
    private var photos: List<UnsplashPhoto> = emptyList()
    private var isMultipleSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMultipleSelection = intent.getBooleanExtra(EXTRA_IS_MULTIPLE, false)
        listView = ListView(this)
        if (isMultipleSelection) {
            listView.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
        } else {
            listView.setOnItemClickListener { _, _, position, _ -> finishWith(listOf(photos[position])) }
        }
        setContentView(listView)
        Thread {
            val loaded = runCatching { loadPhotos() }.getOrDefault(emptyList())
            runOnUiThread { show(loaded) }
        }.start()
    }

    private fun show(loaded: List<UnsplashPhoto>) {
        photos = loaded
        listView.adapter = ArrayAdapter(
            this,
            if (isMultipleSelection) android.R.layout.simple_list_item_multiple_choice
            else android.R.layout.simple_list_item_1,
            photos.map { "${it.user.name} (@${it.user.username})" }
        )
    }

    /** The first page of Unsplash's photo list (GET /photos), which the picker lists. */
    private fun loadPhotos(): List<UnsplashPhoto> {
        val json = JSONArray(URL("$API/photos?client_id=${UnsplashPhotoPicker.accessKey}&page=1&per_page=30").readText())
        return (0 until json.length()).map { index ->
            val photo = json.getJSONObject(index)
            val urls = photo.getJSONObject("urls")
            val user = photo.getJSONObject("user")
            UnsplashPhoto(
                id = photo.getString("id"),
                urls = UnsplashUrls(full = urls.optString("full"), regular = urls.optString("regular")),
                user = UnsplashUser(user.getString("name"), user.getString("username"), UnsplashLinks(user.getJSONObject("links").getString("html")))
            )
        }
    }

    override fun onBackPressed() {
        val checked = listView.checkedItemPositions
        val chosen = photos.filterIndexed { index, _ -> checked?.get(index) == true }
        if (isMultipleSelection && chosen.isNotEmpty()) {
            finishWith(chosen)
        } else {
            super.onBackPressed()
        }
    }

    private fun finishWith(chosen: List<UnsplashPhoto>) {
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_PHOTOS, ArrayList(chosen)))
        finish()
    }

    companion object {
        const val EXTRA_PHOTOS = "EXTRA_PHOTOS"
        private const val EXTRA_IS_MULTIPLE = "EXTRA_IS_MULTIPLE"
        private const val API = "https://api.unsplash.com"

        fun getStartingIntent(callingContext: Context, isMultipleSelection: Boolean): Intent =
            Intent(callingContext, UnsplashPickerActivity::class.java)
                .putExtra(EXTRA_IS_MULTIPLE, isMultipleSelection)
    }
}
