package com.obdavex.connect.utils.extensions

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import com.linkedin.android.spyglass.ui.MentionsEditText
import com.obdavex.connect.utils.CommandWith

import kotlin.math.absoluteValue

/**
 * Sets the specified [newText] to this TextView, only if [newText] differs from the TextView's existing Text. This check can save
 * a relayout of the text which happens even if the contents are identical.
 */

fun TextView.setTextIfChanged(newText: CharSequence?) {
    if (shouldUpdateText(newText)) {
        setText(newText)
    }
}

/**
 * Sets the specified [newText] to this TextView, only if [newText] differs from the TextView's existing Text. This check can save
 * a relayout of the text which happens even if the contents are identical.
 */

fun TextView.setTextIfChangedForSpannable(newText: CharSequence?) {
    isTextChanged(newText)?.let { text -> setText(SpannableString(text), TextView.BufferType.SPANNABLE) }
}

/**
 * Sets the specified [newText] to this EditText, only if [newText] differs from the EditText's existing Text.
 * Keeps the cursor at the same distance from the end of the text.
 */

infix fun EditText.setTextIfChanged(newText: CharSequence?) {
    isTextChanged(newText)?.let { text ->
        val selection = text.length - (selectionEnd - (this.text?.toString()?.length ?: 0)).absoluteValue
        setText(text, TextView.BufferType.SPANNABLE)
        // Clamped to 0 and to the shorter of the shown length and the new text length, because
        // setSelection throws for an out-of-range index.
        setSelection((selection.coerceAtLeast(0)).coerceAtMost(if (length() >= text.length) text.length else length()))
    }
}

fun EditText.updateTextIfChanged(textWatcher: TextWatcher?, newText: CharSequence?) {
    // The watcher is detached so this programmatic change does not fire its callback, then
    // re-attached.
    removeTextChangedListener(textWatcher)
    setTextIfChanged(newText)
    textWatcher?.let { addTextChangedListener(it) }
}

/**
 * Sets the specified [newText] to this MentionsEditText, only if [newText] differs from the MentionsEditText's existing Text.
 * Keeps the cursor at the same distance from the end of the text.
 */

fun MentionsEditText.setTextIfChanged(newText: CharSequence?) {
    isTextChanged(newText)?.let { text ->

        val mentions = SpannableString(text)

        try {

            val releasedMentions = mentionsText?.mentionSpans
            releasedMentions?.let { list ->

                list.forEach {
                    // Span positions are read from the old text, so they must be read before
                    // setText. A span not in the old text gives -1.
                    val start = this.text.getSpanStart(it)
                    val end = this.text.getSpanEnd(it)

                    // An invalid or out-of-range position throws here. Every mention from that one
                    // on is then dropped.
                    mentions.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            }

        } catch (exception: Exception) {
            // Mentions that can't be carried over are dropped; the plain text is still set.
        }

        // Same offset as the EditText version. It is read before setText replaces the text and its
        // selection.
        val selection = text.length - (selectionEnd - (this.text?.toString()?.length ?: 0)).absoluteValue
        setText(mentions, TextView.BufferType.SPANNABLE)
        setSelection((selection.coerceAtLeast(0)).coerceAtMost(if (length() >= text.length) text.length else length()))
    }
}

/**
 * Wrapper around TextView to use precompute text APIs;
 *
 * @see android.text.PrecomputedText
 */

fun AppCompatTextView.setTextWithPrefetch(newText: CharSequence?) {
    isTextChanged(newText)?.let { spannable ->
        setTextFuture(PrecomputedTextCompat.getTextFuture(spannable, TextViewCompat.getTextMetricsParams(this), null))
    }
}

fun TextView.shouldUpdateText(newText: CharSequence?): Boolean {
    val currentText = this.text
    return when {

        newText == null -> {
            true
        }
        newText === currentText -> {
            false
        }
        // Spanned values are compared by characters only, so a change in spans alone does not
        // trigger setText.
        newText is Spanned -> {
            !newText.toString().contentEquals(currentText.toString())
        }
        !haveContentsChanged(newText, currentText) -> {
            false
        }
        else -> {
            true
        }
    }
}

fun TextView.isTextChanged(newText: CharSequence?): CharSequence? {
    val currentText = this.text
    return when {

        newText === currentText || (newText == null && currentText.isEmpty()) -> {
            null
        }
        newText is Spanned -> {
            if (newText.toString().contentEquals(currentText.toString())) {
                null
            } else {
                newText
            }
        }
        !haveContentsChanged(newText, currentText) -> {
            null
        }
        else -> {
            newText
        }
    }
}

fun TextView.setTextIfChanged(text: SpannableString?) {
    isTextChanged(text)?.let { parsedText -> setText(parsedText, TextView.BufferType.SPANNABLE) }
}

/**
 * Wrapper around TextView to use precompute text APIs;
 *
 * @see android.text.PrecomputedText
 */

fun AppCompatTextView.setTextWithPrefetch(text: SpannableString?) {
    val currentText = this.text
    val shouldApply = when {

        text === currentText || (text == null && currentText.isEmpty()) -> {
            false
        }
        text is Spanned -> {
            // Unlike the other overloads, this one compares Spanned values with equals rather than
            // by characters.
            text != currentText
        }
        !haveContentsChanged(text, currentText) -> {
            false
        }
        else ->
            true
    }

    // A null text is passed to getTextFuture as an empty string.
    if (shouldApply) {
        setTextFuture(PrecomputedTextCompat.getTextFuture(text ?: "", TextViewCompat.getTextMetricsParams(this), null))
    }
}

/**
 * Wrapper around TextView to use precompute text APIs;
 *
 * @see android.text.PrecomputedText
 */

fun AppCompatTextView.setTextWithPrefetch(@StringRes resId: Int) {
    setTextWithPrefetch(context.getString(resId))
}

/**
 * Sets the specified string resource to this TextView, only if it differs from the TextView's existing Text. This check can save
 * a relayout of the text which happens even if the contents are identical.
 */

fun TextView.setTextIfChanged(@StringRes resId: Int) {
    setTextIfChanged(context.getString(resId))
}

/**
 * Returns true if the [str1] CharSequence differs from the [str2] CharSequence.
 */

private fun haveContentsChanged(str1: CharSequence?, str2: CharSequence?): Boolean {
    // If exactly one value is null, they differ. If both are null, they do not.
    if ((str1 == null) != (str2 == null)) {
        return true
    } else if (str1 == null) {
        return false
    }
    val length = str1.length
    // The lengths must match before the loop so that indexing str2 stays in range.
    if (length != str2!!.length) {
        return true
    }
    for (i in 0 until length) {
        if (str1[i] != str2[i]) {
            return true
        }
    }
    return false
}

fun createChangeListener(onTextChanged: CommandWith<String>): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            Log.e("TEXT", "HERE: $s")
            // A null CharSequence is passed on as "", as the createAndAddChangeListener overloads
            // do.
            onTextChanged.invoke(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}

fun EditText.createAndAddChangeListener(onTextChanged: CommandWith<String>): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            Log.e("TEXT", "HERE: $s")
            onTextChanged.invoke(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    addTextChangedListener(textWatcher)
    // The watcher is returned so the caller can detach it later, for example through
    // updateTextIfChanged.
    return textWatcher
}

fun EditText.createAndAddChangeListener(textChanged: (String) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val text = s?.toString() ?: ""
            textChanged.invoke(text)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    addTextChangedListener(textWatcher)
    return textWatcher
}
