/*
 * Finds the first web address in free text and builds a link preview for a page by downloading it
 * with Jsoup and scanning its meta tags. fetchPreview blocks the calling thread during the
 * download. It returns a map keyed by the KEY_ constants, in which the url is always set. If the
 * fetch or host parsing throws, the map holds only that url; otherwise it holds the host, plus
 * title, description and image taken from Open Graph or named meta tags.
 */
package com.obdavex.connect.utils

import android.util.Patterns
import android.webkit.URLUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import timber.log.Timber

object LinkPreviewUtils {

    private val URL_PATTERN = Patterns.WEB_URL
    /**
     * Captures, without greed, the first double-quoted content attribute value in a tag's HTML.
     */
    private val CONTENT_PATTERN = Pattern.compile("content=\"(.*?)\"")

    private const val MOZILLA_USER_AGENT = "Mozilla"
    private const val CONTENT_REGEX = "content=\"(.*?)\""

    const val KEY_URL = "url"
    const val KEY_CANONICAL_URL = "canonical_url"

    const val KEY_TITLE = "title"
    const val KEY_DESCRIPTION = "description"

    const val KEY_IMAGE = "image"

    /**
     * Collects every match of Android's WEB_URL pattern in the order it appears. Because bare
     * domains match too, "see example.com and foo.org" yields ["example.com", "foo.org"].
     */
    private fun extractUrls(input: String): MutableList<String> {

        val result = mutableListOf<String>()
        val matcher = URL_PATTERN.matcher(input)
        while (matcher.find()) {

            val matchStart = matcher.start(0)
            val matchEnd = matcher.end(0)

            val url = input.substring(matchStart, matchEnd)
            result.add(url)
        }

        return result
    }

    /**
     * Returns null for null, empty or whitespace-only text, and also when no address is found.
     */
    fun fetchLinkInText(text: String?): String? {
        if (text.isNullOrBlank()) {
            return null
        }
        return extractUrls(text).firstOrNull()
    }

    fun fetchPreview(url: String): HashMap<String, String?> {

        val webUrl = if (url.startsWith("http") || url.startsWith("https")) {
            url
        } else {
            "http://$url"
        }

        val objectToReturn: HashMap<String, String?> = HashMap()
        objectToReturn[KEY_URL] = webUrl

        val document: Document
        try {
            document = Jsoup.connect(webUrl).userAgent(MOZILLA_USER_AGENT).get()
            objectToReturn[KEY_CANONICAL_URL] = URL(webUrl).host
        } catch (err: Exception) {
            return objectToReturn
        }

        // Checks each meta tag against the branches in order, and the first matching branch
        // handles the tag. A later tag of the same kind overwrites an earlier one, so if both
        // og:title and name="title" exist, the later tag in the page wins.
        val list = document.getElementsByTag("meta")
        for (tag in list) {
            val tagStr = tag.outerHtml()

            if (tagStr.containsAny(
                    "property=\"og:title\"",
                    "property='og:title'",
                    "name=\"title\"",
                    "name='title'"
                )
            ) {
                objectToReturn[KEY_TITLE] = tagStr.fetchContent()
            } else if (tagStr.containsAny(
                    "property=\"og:description\"",
                    "property='og:description'",
                    "name=\"description\"",
                    "name='description'"
                )
            ) {
                objectToReturn[KEY_DESCRIPTION] = tagStr.fetchContent()
            } else if (tagStr.containsAny(
                    "property=\"og:image\"",
                    "property='og:image'",
                    "name=\"image\"",
                    "name='image'"
                )
            ) {
                // Keeps the image only if URLUtil accepts it as a full URL. A relative path such
                // as "/img.png", or a missing content value, stores null under the key.
                objectToReturn[KEY_IMAGE] = tagStr.fetchContent().takeIf { URLUtil.isValidUrl(it) }
            }
        }

        // The page's <title> is used only when no title meta tag was seen. A title tag whose
        // content could not be read still leaves its null under the key, so this fallback does not
        // run.
        if (!objectToReturn.containsKey(KEY_TITLE)) {
            objectToReturn[KEY_TITLE] = document.title()
        }

        return objectToReturn
    }

    private fun unshortUrl(urlStr: String): String {
        val webUrl = if (urlStr.startsWith("http") || urlStr.startsWith("https")) {
            urlStr
        } else {
            "http://$urlStr"
        }

        val connection = webUrl.connectUrl()
        connection?.apply {
            getHeaderFields()
            var redirectUrl = url.toExternalForm()

            val connection2 = redirectUrl.connectUrl()
            connection2?.apply {
                headerFields
                val url2 = connection2.url.toExternalForm()

                while (url2 != redirectUrl) {
                    redirectUrl = unshortUrl(redirectUrl)
                }

                disconnect()
                return redirectUrl
            }
        }

        return webUrl
    }

    /**
     * Returns null when opening the connection throws an IOException. No request is sent until the
     * connection is used.
     */
    private fun String.connectUrl(): HttpURLConnection? {
        try {
            return URL(this).openConnection() as HttpURLConnection
        } catch (e: IOException) {
        }
        return null
    }

    /**
     * Once any candidate is found, the flag stays true for the rest of the loop. The result is
     * true if the string contains at least one candidate, and false if none match or no candidates
     * are given.
     */
    private fun String.containsAny(vararg stringToCompare: String): Boolean {
        var bool: Boolean = false
        for (text: String in stringToCompare) {
            if (bool || this.contains(text)) {
                bool = true
                continue
            } else {
                bool = false
            }
        }

        return bool
    }

    /**
     * Returns the first content="..." value: for <meta property="og:title" content="Hi">, the
     * result is "Hi". When find() fails, group(1) throws IllegalStateException, which is logged
     * through Timber, and the result is null.
     */
    private fun String.fetchContent(): String? {
        val removedContentText = CONTENT_PATTERN.matcher(this)
        removedContentText.find() // Seek for the Regex above
        var content: String? = null
        try {
            content = removedContentText.group(1)
        } catch (err: Exception) {
            Timber.e(err)
        }
        return content
    }


}
