/*
 * Builds picker and camera intents for one image, keeps a single target file path for it, and
 * later reads, copies or shrinks the chosen image. Whichever of getPickImageIntent or
 * getCaptureIntent runs first creates the path lazily, and later calls reuse it.
 * saveImageToInternalStorage and the camera branch of getImageBitmap therefore depend on one of
 * those intents having been built. Picked images are copied from their content Uri into that path,
 * while captured ones are written there by the camera app. compressImage and getImagePath(Uri)
 * work from the arguments they receive instead of the stored path.
 */
package com.obdavex.connect.utils.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.core.operations.ImageFileOperations
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePickHelper(private val context: Context) : ImageFileOperations {

    /**
     * Stays null until an intent is built; after that it is never reset, so repeated picks or
     * captures reuse and overwrite the same file.
     */
    private var imagePath: String? = null

    override fun getImagePath(): String? = imagePath

    override fun getPickImageIntent(): Intent =
            Intent(Intent.ACTION_PICK).apply {
                // The path is stored as a side effect; the pick intent itself does not carry it.
                imagePath = imagePath ?: createImageFileName()
                putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf(
                                "image/jpeg",
                                "image/png",
                                "image/jpg"
                        )
                )
            }

    override fun getCaptureIntent(): Intent? {
        var photoFile: File? = null
        try {
            // File(path) only names the file; nothing is created on disk here, since the camera
            // app writes to it through the Uri.
            imagePath = imagePath ?: createImageFileName()
            imagePath?.let { path ->
                photoFile = File(path)
            }
        } catch (ex: IOException) {
            Timber.e(ex)
        }

        // The authority must match the app's declared FileProvider, or getUriForFile throws.
        photoFile?.let { file ->
            val photoURI: Uri = FileProvider.getUriForFile(
                    context,
                    "com.obdavex.connect.provider",
                    file
            )
            Timber.d("imagePath: $imagePath")
            Timber.d("photoURI: $photoURI")
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // EXTRA_OUTPUT is added only when some activity resolves the capture intent;
                // otherwise the intent is still returned without it.
                resolveActivity(context.packageManager)?.also {
                    putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }
            }
        }
        return null
    }

    private fun createImageFileName(): String {
        // Produces a path in the app's external Pictures directory, shaped like
        // JPEG_yyyyMMdd_HHmmss_.jpg.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                "/JPEG_" + timeStamp + "_" + ".jpg"
    }

    @Throws(IOException::class)
    override fun saveImageToInternalStorage(imageUri: Uri, isFromCamera: Boolean) {
        // Captured images need no copy because the camera already wrote to imagePath; if no intent
        // has set the path, nothing is copied.
        if (!isFromCamera) {
            imageUri?.let { uri ->
                imagePath?.let { path ->
                    context.contentResolver.openInputStream(uri)
                            .use { input ->
                                FileOutputStream(File(path))
                                        .use { output ->
                                            input?.let {
                                                copy(it, output)
                                            }
                                        }
                            }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun copy(source: InputStream, sink: OutputStream) {
        // Copies in 8192-byte chunks until read signals end of stream; for example, a 20000-byte
        // image is written as 8192, 8192 and 3616 bytes.
        val buffer = ByteArray(8192)
        var length = source.read(buffer)
        while (length > 0) {
            sink.write(buffer, 0, length)
            length = source.read(buffer)
        }
    }

    @Throws(IOException::class)
    override fun getImageBitmap(imageUri: Uri, isFromCamera: Boolean): Bitmap =
            if (isFromCamera) {
                imagePath?.let {
                    Uri.parse("file://$imagePath")
                }?.let { uri ->
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                } ?: throw IOException("No captured image path")
            } else {
                imageUri.let {
                    MediaStore.Images.Media.getBitmap(context.contentResolver, it)
                }
            }

    override fun compressImage(photoPath: String): String {
        val photoFile = File(photoPath)
        val photoPicBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
        // getLong returns 0 for a missing key, in which case any decoded image counts as too wide.
        val maxDeviceWidth = FirebaseRemoteConfig
                .getInstance()
                .getLong("largestDeviceScreenWidth")
        // Only bitmaps wider than the limit go to ImageUtils; an undecodable file yields null and
        // its path is returned unchanged. With a limit of 1080, a 4000-px-wide photo is compressed
        // and a 720-px one is returned as is.
        return if (photoPicBitmap != null && photoPicBitmap.width > maxDeviceWidth) {
            ImageUtils.compressImage(
                    ConnectionsApp.getInstance(),
                    photoFile.absolutePath,
                    maxDeviceWidth.toFloat()
            )
        } else {
            photoPath
        }
    }

    /**
     * Resolves a content Uri to a file path in two queries: the first column of the Uri's first
     * row is taken as an id, then MediaStore images are searched for that _ID and the DATA column
     * is read.
     */
    override fun getImagePath(uri: Uri): String {
        val cursor = context.contentResolver
                .query(uri, null, null, null, null)
        cursor?.moveToFirst()
        val pathId = cursor?.getString(0)
        // Keeps only the part after the last colon, so "image:42" becomes "42"; text with no colon
        // is kept whole because lastIndexOf returns -1.
        val pathString = pathId?.substring(pathId.lastIndexOf(":") + 1)
        cursor?.close()

        var path = ""
        context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Images.Media._ID + " = ? ",
                arrayOf(pathString),
                null)?.also { imageCursor ->
            while (imageCursor.moveToNext()) {
                path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            imageCursor.close()
        }

        return path
    }

}
