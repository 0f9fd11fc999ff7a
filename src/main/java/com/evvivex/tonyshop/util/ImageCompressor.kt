/*
 * Compresses one image file with Luban and hands the outcome to a caller-supplied CompressResult,
 * whose two methods mirror Luban's success and error callbacks.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Luban图片压缩
 */
object ImageCompressor {
    //默认的压缩大小，小于这个值的图片就不再压缩了
    private const val IGNORE_SIZE = 1

    interface CompressResult {
        //压缩成功
        fun onSuccess(file: File)

        //压缩失败
        fun onError(e: Throwable)
    }

    /**
     * 压缩图片
     */
    fun compress(context: Context, imageFile: File, compressResult: CompressResult) {
        // The listener only forwards results and onStart is empty; Luban leaves files within the
        // IGNORE_SIZE threshold given to ignoreBy uncompressed.
        Luban.with(context)
                .load(imageFile)
            .ignoreBy(IGNORE_SIZE)
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {
                }
                override fun onSuccess(file: File) {
                    compressResult.onSuccess(file)
                }
                override fun onError(e: Throwable) {
                    compressResult.onError(e)
                }
            })
            .launch()
    }
}
