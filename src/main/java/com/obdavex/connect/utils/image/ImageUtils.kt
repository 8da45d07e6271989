package com.obdavex.connect.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.obdavex.connect.R
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    private const val JPEG_QUALITY = 90

    /**
     * Scales the image at [imagePath] down to [maxWidth] pixels wide, keeping its aspect ratio, and
     * writes it as a JPEG into the app's cache folder. Returns the path of the new file. An image
     * that is not wider than [maxWidth], or that cannot be decoded, keeps its original path.
     * Example: 4000x3000 with maxWidth 1080 gives 1080x810.
     */
    fun compressImage(context: Context, imagePath: String, maxWidth: Float): String {
        val source = BitmapFactory.decodeFile(imagePath) ?: return imagePath
        if (source.width <= maxWidth) {
            source.recycle()
            return imagePath
        }
        val targetWidth = maxWidth.toInt()
        val targetHeight = Math.round(source.height * (maxWidth / source.width))
        val scaled = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)

        val outputFile = File(context.cacheDir, "compressed_${System.currentTimeMillis()}_${File(imagePath).nameWithoutExtension}.jpg")
        FileOutputStream(outputFile).use { stream ->
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
        }
        if (scaled !== source) scaled.recycle()
        source.recycle()
        return outputFile.absolutePath
    }

    /**
     * Draws the (already circular) [drawable] inside a ring of [borderWidth] pixels. The result is
     * [borderWidth] * 2 pixels larger than the drawable on each axis.
     */
    fun addBorderToCircularBitmap(context: Context, drawable: Drawable, borderWidth: Int): Bitmap {
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val source = drawable.toBitmap(width, height, Bitmap.Config.ARGB_8888)

        val size = Math.max(width, height) + borderWidth * 2
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.bright_blue)
            style = Paint.Style.FILL
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        canvas.drawBitmap(source, (size - width) / 2f, (size - height) / 2f, null)
        return result
    }
}
