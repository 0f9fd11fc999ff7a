/*
 * Holds an uploaded file's metadata, such as checksum, size and URL, with a nested Ext record and
 * a mutable local File.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.File

data class UploadResponse (
    val checksum: String,
    val createTime: Long,
    val ext: Ext,
    val id: String,
    val name: String,
    val size: Int,
    val type: Int,
    val url: String,
    var file: File
) {
    data class Ext(
        val h: Int,
        val w: Int,
    )
}
