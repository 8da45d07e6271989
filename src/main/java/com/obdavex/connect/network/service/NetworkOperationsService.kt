package com.obdavex.connect.network.service

import java.io.File

object NetworkOperationsService {

    /**
     * A local file sent as one part of a multipart upload (FuelNetworkService.performRequestWithFiles
     * takes the files as they are).
     */
    class UploadingFile(path: String) : File(path)
}
