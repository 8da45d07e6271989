package com.obdavex.connect.network.service

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * These values are read from remote config once, when this file's top-level properties are first
 * initialised. Later remote config updates are not reflected.
 */
val REDIRECT_URI = FirebaseRemoteConfig.getInstance().getString("facebookRedirectURI")
private const val TOKEN_URL = "https://api.instagram.com/oauth/access_token"
private const val MAIN_INSTAGRAM_URL = "https://graph.instagram.com/"
internal val INSTAGRAM_APP_ID = FirebaseRemoteConfig.getInstance().getString("facebookClientID")
internal val INSTAGRAM_APP_SECRET = FirebaseRemoteConfig.getInstance().getString("facebookClientSecret")
private const val AUTH_URL = "https://api.instagram.com/oauth/authorize"
