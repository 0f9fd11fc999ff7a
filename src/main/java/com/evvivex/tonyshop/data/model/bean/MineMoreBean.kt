package com.evvivex.tonyshop.data.model.bean

/**
 * 更多数据bean
 */
data class MineMoreBean(

    val title: String,

    val child: ArrayList<MoreIcon> = arrayListOf()
)
