/*
 * Masks password text by giving the view a wrapper that reports the source's length but returns
 * the same dot for every character.
 */
package com.obdavex.connect.features.login_auth.ui

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides the password like PasswordTransformationMethod, but with a larger dot ("●") per
 * character than the platform's "•".
 */
class BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence =
        PasswordCharSequence(source)

    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {

        override val length: Int
            get() = source.length

        override fun get(index: Int): Char = DOT

        // Sub-ranges are wrapped again, so they stay masked.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            PasswordCharSequence(source.subSequence(startIndex, endIndex))

        // The string is also built only from dots, so toString never exposes the source text.
        override fun toString(): String = DOT.toString().repeat(length)
    }

    private companion object {
        const val DOT = '\u25CF'
    }
}
