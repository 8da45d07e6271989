/*
 * Declares image handling: building pick and capture intents, reading a chosen or captured image
 * as a Bitmap or saving it, and compressing a photo path into another path string. The two methods
 * that take isFromCamera declare IOException.
 */
package com.obdavex.connect.core.operations

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException

interface ImageFileOperations {
    @Throws(IOException::class)
    fun saveImageToInternalStorage(imageUri: Uri, isFromCamera: Boolean)
    fun compressImage(photoPath: String): String
    fun getImagePath(uri: Uri): String
    @Throws(IOException::class)
    fun getImageBitmap(imageUri: Uri, isFromCamera: Boolean): Bitmap
    fun getImagePath(): String?
    fun getPickImageIntent(): Intent?
    fun getCaptureIntent(): Intent?
}
