// Stand-in for Blur and BlurFactor of jp.wasabeef blurry, which utils/image/ImageLoaderManager.kt
// uses without an import, i.e. from its own package. The served jp.wasabeef:blurry:4.0.1 has
// both, but package-private in jp.wasabeef.blurry, so they cannot be used from here.
// Blur.of() draws the bitmap at 1/sampling of the factor's size under the factor's colour
// (SRC_ATOP), blurs it with a box blur of the factor's radius (three passes, close to a
// Gaussian) in plain Java (no RenderScript), and scales the result back up to the factor's size.
package com.obdavex.connect.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

class BlurFactor {
    var width = 0
    var height = 0
    var radius = DEFAULT_RADIUS
    var sampling = DEFAULT_SAMPLING
    var color = Color.TRANSPARENT

    companion object {
        const val DEFAULT_RADIUS = 25
        const val DEFAULT_SAMPLING = 1
    }
}

object Blur {

    private const val PASSES = 3

    @Suppress("UNUSED_PARAMETER")
    fun of(context: Context, source: Bitmap, factor: BlurFactor): Bitmap {
        val sampling = factor.sampling.coerceAtLeast(1)
        val width = (factor.width / sampling).coerceAtLeast(1)
        val height = (factor.height / sampling).coerceAtLeast(1)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(width.toFloat() / source.width, height.toFloat() / source.height)
        val paint = Paint().apply {
            flags = Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG
            colorFilter = PorterDuffColorFilter(factor.color, PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(source, 0f, 0f, paint)

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(width * height)
        repeat(PASSES) {
            boxBlur(pixels, buffer, width, height, factor.radius, horizontal = true)
            boxBlur(buffer, pixels, width, height, factor.radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        if (sampling == 1) return bitmap
        val scaled = Bitmap.createScaledBitmap(bitmap, factor.width, factor.height, true)
        bitmap.recycle()
        return scaled
    }

    /** One box-blur pass along rows (or columns) of [src] into [dst], window 2 * radius + 1. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val r = radius.coerceIn(0, length - 1)
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(i: Int) = if (horizontal) line * width + i.coerceIn(0, length - 1)
            else i.coerceIn(0, length - 1) * width + line
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (i in -r..r) {
                val p = src[index(i)]
                a += p ushr 24; red += (p shr 16) and 0xff; green += (p shr 8) and 0xff; blue += p and 0xff
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or
                    ((green / window) shl 8) or (blue / window)
                val out = src[index(i - r)]
                val `in` = src[index(i + r + 1)]
                a += (`in` ushr 24) - (out ushr 24)
                red += ((`in` shr 16) and 0xff) - ((out shr 16) and 0xff)
                green += ((`in` shr 8) and 0xff) - ((out shr 8) and 0xff)
                blue += (`in` and 0xff) - (out and 0xff)
            }
        }
    }
}
