package com.evvivex.tonyshop.data.model.bean

/**
 * 简介图片bean
 */
data class IntroductionImage(

    // 文件ID
    var fileId: String,

    // 文件地址
    var fileUrl: String,

    // 排序字段
    var sort: Int
)
