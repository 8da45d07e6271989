// Stand-in for com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity of the
// Unsplash photo picker (JitPack only, not on Maven Central). A plain list of the photos held by
// UnsplashPhotoPicker.photos; the chosen ones go back in the result Intent as a Parcelable
// ArrayList under "EXTRA_PHOTOS". Single selection returns on the tap; multiple selection returns
// the checked photos on back.
package com.unsplash.pickerandroid.photopicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto

class UnsplashPickerActivity : Activity() {

    private lateinit var listView: ListView
    private var photos: List<UnsplashPhoto> = emptyList()
    private var isMultipleSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMultipleSelection = intent.getBooleanExtra(EXTRA_IS_MULTIPLE, false)
        photos = UnsplashPhotoPicker.photos
        listView = ListView(this)
        listView.adapter = ArrayAdapter(
            this,
            if (isMultipleSelection) android.R.layout.simple_list_item_multiple_choice
            else android.R.layout.simple_list_item_1,
            photos.map { "${it.user.name} (@${it.user.username})" }
        )
        if (isMultipleSelection) {
            listView.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
        } else {
            listView.setOnItemClickListener { _, _, position, _ -> finishWith(listOf(photos[position])) }
        }
        setContentView(listView)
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

        fun getStartingIntent(callingContext: Context, isMultipleSelection: Boolean): Intent =
            Intent(callingContext, UnsplashPickerActivity::class.java)
                .putExtra(EXTRA_IS_MULTIPLE, isMultipleSelection)
    }
}
