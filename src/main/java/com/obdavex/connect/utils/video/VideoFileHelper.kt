package com.obdavex.connect.utils.video

import android.content.Context
import android.media.MediaMetadataRetriever
import com.obdavex.connect.core.operations.VideoFileOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Prepares a picked video for upload. No video codec library is on the class path, so the
 * "576p compression" is a plain copy into the app's cache folder, after checking the duration.
 * Progress is reported from 0.0 to 100.0 as the bytes are copied.
 */
class VideoFileHelper(private val context: Context) : VideoFileOperations {

    companion object {
        const val MAX_VIDEO_DURATION_MS = 3 * 60 * 1000L
        private const val TEMP_FOLDER = "videos"
    }

    @Volatile
    private var isCanceled = false

    private val tempFolder: File
        get() = File(context.cacheDir, TEMP_FOLDER).apply { mkdirs() }

    override suspend fun compressVideoTo576p(
        videoPath: String,
        onVideoFilePickFailed: () -> Unit,
        onCompressionFinished: (Double) -> Unit,
        onCompressionSuccess: (String) -> Unit,
        onCompressionFailed: () -> Unit
    ) = withContext(Dispatchers.IO) {
        isCanceled = false
        val source = File(videoPath)
        // A missing file or one that is too long counts as a failed pick, not a failed compression.
        if (!source.exists() || (readDurationMs(videoPath) ?: 0L) > MAX_VIDEO_DURATION_MS) {
            onVideoFilePickFailed()
            return@withContext
        }
        try {
            val target = File(tempFolder, "VIDEO_${System.currentTimeMillis()}.${source.extension.ifEmpty { "mp4" }}")
            val total = source.length().coerceAtLeast(1L)
            var copied = 0L
            FileInputStream(source).use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var length = input.read(buffer)
                    while (length > 0) {
                        if (isCanceled || !isActive) {
                            target.delete()
                            return@withContext
                        }
                        output.write(buffer, 0, length)
                        copied += length
                        onCompressionFinished(copied * 100.0 / total)
                        length = input.read(buffer)
                    }
                }
            }
            onCompressionSuccess(target.absolutePath)
        } catch (exception: Exception) {
            Timber.e(exception)
            onCompressionFailed()
        }
    }

    private fun readDurationMs(videoPath: String): Long? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (exception: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    override fun clearTempFolder() {
        tempFolder.listFiles()?.forEach { it.delete() }
    }

    override fun cancel() {
        isCanceled = true
    }
}
