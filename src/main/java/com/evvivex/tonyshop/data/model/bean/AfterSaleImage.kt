package com.evvivex.tonyshop.data.model.bean

/**
 * @describe 图片上传
 */
data class AfterSaleImage(
    var fileId: String,
    var fileUrl: String,
    var sort: Int
)
