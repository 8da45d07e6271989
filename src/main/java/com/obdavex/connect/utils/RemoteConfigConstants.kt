/*
 * Declares compile-time string constants, each holding a key name. Because `const val` values are
 * inlined wherever they are used, changing a string means rebuilding everything that reads it. The
 * Kotlin names do not always echo their strings. For example, `INSTAGRAM_ID` holds
 * "facebookClientID", and the `_IN_DP` heights hold keys ending in "Pt".
 */
package com.obdavex.connect.utils

const val GRAPH_QL_BASE_URL = "base"
const val AUTH0_DOMAIN = "domain"
const val AUTH0_AUDIENCE = "auth0Audience"
const val AUTH0_CLIENT_ID = "clientID"
const val AUTH0_IS_STAGING = "isStagingAuth0"
const val LEARN_MORE = "learnMore"
/**
 * Only the string value reaches any place that reads by key. Renaming this constant leaves that
 * key unchanged.
 */
const val INSTAGRAM_ID = "facebookClientID"
const val INSTAGRAM_SECRET = "facebookClientSecret"
const val INSTAGRAM_REDIRECT_URI = "facebookRedirectURI"
const val LINKEDIN_ID = "linkedInClientID"
const val LINKEDIN_SECRET = "linkedInClientSecret"
const val USER_PROFILE_MAX_PHOTOS = "userProfileMaxPhotos"
const val USER_PROFILE_MAX_JOBS = "userMaxJobTitles"
const val USER_PROFILE_MAX_INDUSTRIES = "userMaxIndustries"
const val VIDEO_FEATURE_TOGGLE = "isVideoFeatureEnabled"
const val MUTUAL_FRIENDS_FEATURE_TOGGLE = "isMutualFriendsFeatureEnabled"
const val MUTUAL_EVENTS_FEATURE_TOGGLE = "isMutualEventsFeatureEnabled"
const val LARGEST_DEVICE_SCREEN_WIDTH_IN_PX = "largestDeviceScreenWidth"
const val LARGEST_POST_IMAGE_HEIGHT_IN_DP = "largestFeedPostImageHeightPt"
const val MINIMAL_POST_IMAGE_HEIGHT_IN_DP = "minimalFeedPostImageHeightPt"
const val UNSPLASH_ACCESS_KEY = "unsplashAccessKey"
const val UNSPLASH_SECRET_KEY = "unsplashSecretKey"
const val UNSPLASH_ENABLED = "isUnsplashEnabled"
const val PLACES_API_KEY = "placesAPIKey"
