package com.obdavex.connect.network.service

import org.json.JSONObject

/**
 * Returns null instead of throwing when the key is absent or the lookup fails, so callers must
 * handle null.
 */
fun JSONObject.getSafe(key: String) = try {
    this.get(key)
} catch (e: Exception) {
    null
}
