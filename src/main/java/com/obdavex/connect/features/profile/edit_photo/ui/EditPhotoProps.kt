/*
 * Holds what the photo editor renders and the commands it calls. Each slot is either Added, with
 * an id, a URL or file source and a remove command, or Empty. The props also carry the loading
 * flag and the add, reorder, close and save commands.
 */
package com.obdavex.connect.features.profile.edit_photo.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditPhotoProps(
    val photos: List<PhotoProps>,
    val addPhoto: CommandWith<String>,
    val photosReordered: CommandWith<List<String>>,
    val isLoading: Boolean,
    val close: Command,
    val save: Command
) {

    sealed class PhotoProps {
        class Added(val id: String, val photo: Photo, val remove: Command) : PhotoProps() {

            sealed class Photo {
                class ByUrl(val url: String) : Photo()

                class ByFile(val filePath: String) : Photo()
            }
        }

        class Empty : PhotoProps()
    }
}
