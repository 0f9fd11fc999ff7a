package com.evvivex.tonyshop.data.model.bean

/**
 * tab对象
 * @property title String
 * @property startViewType Int
 * @property endViewType Int
 */
data class TabData (
    val title:String,
    val startViewType:Int,
    val endViewType:Int,
)
