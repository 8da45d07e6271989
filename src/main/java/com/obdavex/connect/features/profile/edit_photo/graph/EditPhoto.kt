/*
 * Acts as a facade over the shared ConnectSystem for the photo editor. Its getters read the
 * current user's photo state fresh on every access, and its commands dispatch actions for the
 * store to reduce.
 */
package com.obdavex.connect.features.profile.edit_photo.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotoAdded
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotoRemoved
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosReordered
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosUploading
import com.obdavex.connect.features.profile.edit_photo.state.EditPhotoState

class EditPhoto(val system: ConnectSystem) {
    val photos: Map<String, EditPhotoState.PhotoState>
        get() = system.state.currentUser.photos()
    val photosOrder: List<String>
        get() = system.state.currentUser.photosOrder()

    val isUploading: Boolean
        get() = system.state.currentUser.photosIsUploading()

    fun getPhoto(id: String): EditPhotoState.PhotoState? = system.state.currentUser.photo(id)

    /**
     * Compression runs on the calling thread before the dispatch, so the action carries the
     * compressed file rather than the raw path.
     */
    fun addNewPhoto(filePath: String) {
        val imageFile = system.core.imageFileOperations.compressImage(filePath)
        system.dispatch(EditPhotoAdded(imageFile))
    }

    fun removePhoto(id: String) = system.dispatch(EditPhotoRemoved(id))

    /**
     * Ids are resolved in photosOrder order, and mapNotNull skips any id without a photo entry;
     * for example, order [a, b, c] with b missing uploads [a, c].
     */
    fun savePhotos() =
        system.dispatch(EditPhotosUploading(photosOrder.mapNotNull { getPhoto(it) }))

    fun photosReordered(newOrder: List<String>) =
        system.dispatch(EditPhotosReordered(newOrder))
}
