/*
 * Sign-in providers, whose lowercase constant names are sent as-is to analytics.
 */
package com.obdavex.connect.services.analytics

enum class IdentityProvider {
  google, apple, facebook, email
}
