package com.obdavex.connect.utils.extensions

import android.text.util.Linkify
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.DiffUtil
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.obdavex.connect.utils.date_utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * DiffUtil callback from lambdas. Without [getChangePayload] a content change gives no payload,
 * so the item is rebound in full.
 */
fun <T> buildDiffer(
    areItemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    areContentsTheSame: (oldItem: T, newItem: T) -> Boolean,
    getChangePayload: ((oldItem: T, newItem: T) -> Any?)? = null
): DiffUtil.ItemCallback<T> {
    val itemsTheSame = areItemsTheSame
    val contentsTheSame = areContentsTheSame
    val changePayload = getChangePayload
    return object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = itemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = contentsTheSame(oldItem, newItem)

        override fun getChangePayload(oldItem: T, newItem: T): Any? = changePayload?.invoke(oldItem, newItem)
    }
}

/**
 * Replaces the value under [key] with what [update] makes of it. A missing key is left missing.
 */
fun <K, V> MutableMap<K, V>.getAndUpdate(key: K, update: (V) -> V) {
    val current = get(key) ?: return
    put(key, update(current))
}

/**
 * Parses this text with [dateFormat]. The default UTC pattern ends in a literal 'Z', so patterns
 * with it are read as UTC; any other pattern (e.g. "yyyy-MM-dd") is read in the device's zone.
 * Throws ParseException for text that does not match.
 */
fun String.toDate(dateFormat: String = DateUtils.DATEFORMAT_UTC_PATTERN): Date {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    if (dateFormat.endsWith("'Z'")) formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.parse(this)!!
}

/**
 * Formats this date with [dateFormat] in the device's zone and locale.
 */
fun Date.formatTo(dateFormat: String): String {
    return SimpleDateFormat(dateFormat, Locale.getDefault()).format(this)
}

/**
 * Shortens big counts: 999 stays "999", 1500 gives "1.5K", 12000 gives "12K", 2300000 gives "2.3M".
 * One decimal is kept (rounded down), and a ".0" is dropped.
 */
fun Int.toShortNumber(): String {
    val absolute = Math.abs(toLong())
    val (divider, suffix) = when {
        absolute >= 1_000_000_000L -> 1_000_000_000L to "B"
        absolute >= 1_000_000L -> 1_000_000L to "M"
        absolute >= 1_000L -> 1_000L to "K"
        else -> return toString()
    }
    val tenths = absolute * 10 / divider
    val sign = if (this < 0) "-" else ""
    val number = if (tenths % 10 == 0L) "${tenths / 10}" else "${tenths / 10}.${tenths % 10}"
    return "$sign$number$suffix"
}

/**
 * The country's name in the device language for an ISO 3166 code, e.g. "DE" gives "Germany".
 * An unknown code gives the code itself.
 */
fun String.getLocalizedCountryName(): String {
    return Locale("", this).displayCountry.ifEmpty { this }
}

/**
 * The reverse of [getLocalizedCountryName]: the ISO code of a country named in the device
 * language, or null when no country has that name.
 */
fun String.getCountryCode(): String? {
    return Locale.getISOCountries().firstOrNull { Locale("", it).displayCountry == this }
}

fun String?.replaceWithNullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/**
 * Makes web links in the text clickable. Other spans, like mentions, are kept.
 */
fun TextView.linkify() {
    LinkifyCompat.addLinks(this, Linkify.WEB_URLS)
}

/**
 * Tokenizer for "@" mentions: a query starts only at an "@" and runs to the next space or line
 * break.
 */
fun buildMentionTokenizer(): WordTokenizer {
    val config = WordTokenizerConfig.Builder()
        .setExplicitChars("@")
        .setWordBreakChars(" \n")
        .setMaxNumKeywords(1)
        .setThreshold(Int.MAX_VALUE)
        .build()
    return WordTokenizer(config)
}
