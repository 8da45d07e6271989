package com.obdavex.connect.network.service

import java.io.File

object MetaDataDownloader {

    /**
     * A local attachment (a photo of the user or of an event) sent as one part of a multipart
     * upload.
     */
    class AttachmentMetaData(path: String) : File(path)
}
