/*
 * Converts files and bitmaps to single-line Base64 strings, and Base64 back to bitmaps.
 */
package com.evvivex.tonyshop.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object Base64Util {

    /**
     * 文件内容转 Base64
     */
    fun fileToBase64(path: String): String = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

    /**
     * 图片按 JPEG 压缩后转 Base64，图片为空时返回空串
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        bitmap ?: return ""
        val out = ByteArrayOutputStream()
        // JPEG at quality 100 is still lossy and drops any alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Base64 转图片，可带 data:image/...;base64, 前缀；解不出图片时返回 null
     */
    fun base64ToBitmap(base64: String): Bitmap? {
        // Everything up to and including "base64," is removed when present; otherwise
        // substringAfter returns the whole string, so plain Base64 also works. Malformed input
        // makes Base64.decode throw IllegalArgumentException.
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
