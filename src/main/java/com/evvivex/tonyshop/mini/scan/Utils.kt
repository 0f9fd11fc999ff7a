/*
 * Decodes an image Uri in two passes: the first reads only its size, the second decodes at a
 * power-of-two sample size. A null Uri, an unopenable stream or any exception gives null.
 */
package com.evvivex.tonyshop.mini.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object Utils {
    private const val MAX_SIDE = 1280

    /** 读取图片并按最长边不超过 1280 像素采样；读不到时返回 null */
    @JvmStatic
    fun uri2Bitmap(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // For 4000×3000 the longest side goes 4000, 2000, then 1000, which fits 1280, so
            // sample is 4.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }
}
