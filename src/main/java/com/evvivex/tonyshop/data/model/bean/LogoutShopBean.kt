package com.evvivex.tonyshop.data.model.bean

/**
 * 注销店铺页面 数据bean
 */
data class LogoutShopBean(

    val title: String = "",
    var type: Int = 0,
    var isSelect: Boolean = false,
)
