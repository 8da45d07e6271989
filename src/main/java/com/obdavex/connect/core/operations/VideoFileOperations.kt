/*
 * Compression reports only through callbacks: a pick failure, a Double, the output path, or a
 * failure. cancel and clearTempFolder are separate non-suspend controls.
 */
package com.obdavex.connect.core.operations

interface VideoFileOperations {
    suspend fun compressVideoTo576p(
        videoPath: String,
        onVideoFilePickFailed: () -> Unit,
        onCompressionFinished: (Double) -> Unit,
        onCompressionSuccess: (String) -> Unit,
        onCompressionFailed: () -> Unit
    )

    fun clearTempFolder()
    fun cancel()
}
