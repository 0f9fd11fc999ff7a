/*
 * Holds one image's file ID, URL, sort position and view type.
 */
package com.evvivex.tonyshop.data.model.bean

data class InfoImage(

    val viewType: Int,
    // 文件ID
    var fileId: String,
    // 文件地址
    var fileUrl: String,
    // 排序字段
    var sort: Int
)
