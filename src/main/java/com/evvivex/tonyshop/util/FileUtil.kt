/*
 * Reads bundled asset text and turns a picked Uri into a readable file path, copying content Uris
 * into the cache directory first.
 */
package com.evvivex.tonyshop.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUtil {

    /**
     * 读取 assets 下的文本文件（如 address.json）
     */
    fun readAssetsFile(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Uri 对应的文件路径：file 类型直接取路径，content 类型复制到缓存目录后返回副本路径
     */
    fun getFilePathByUri(context: Context, uri: Uri): String? {
        // A Uri with no scheme is treated like a file Uri and its path is returned unchanged.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // The current millis prefix keeps two picks of the same file name from overwriting each
        // other's copy.
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "file"}")
        // When the resolver gives no stream the method returns null instead of a path to an empty
        // file.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        return file.absolutePath
    }
}
