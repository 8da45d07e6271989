package com.obdavex.connect.core.operations

interface VideoFileOperations {
    /**
     * The outcome arrives through callbacks, not the return value; progress is reported as a
     * Double.
     */
    suspend fun compressVideoTo576p(
        filePath: String,
        durationException: () -> Unit,
        progress: (Double) -> Unit,
        completion: (String) -> Unit,
        compressionFail: () -> Unit
    )

    fun clearTempFolder()
    fun cancel()
}
