package com.evvivex.tonyshop.data.model.bean

/*
 * 约惠商家数据
 * */
data class BenefitShopBean(
    var name: String = "",
    var expirationTime: Long = 0
)
