package com.evvivex.tonyshop.mini

/**
 *Desc:上传图片的一些常量
 */
object UpLoadImageConstants {
    /**
     * 图片类型
     */
    val types: Array<String> = arrayOf(
        ""
    )

    /**
     * 上传图片的几个状态
     */
    val uploadStates: Array<Int> = arrayOf(
        0,
        1,
        2,
        3,
        4
    )
}
