/*
 * Saves a bitmap as JPEG into the gallery through utilcode, turning its null result into an
 * IOException for the caller.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import android.graphics.Bitmap
import java.io.IOException

object ImageUtils {

    /**
     * 保存图片到相册，失败时抛出 IOException
     */
    fun saveImage(context: Context, bitmap: Bitmap) {
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
            ?: throw IOException("保存到相册失败")
    }
}
