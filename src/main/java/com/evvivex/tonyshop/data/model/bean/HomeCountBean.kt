package com.evvivex.tonyshop.data.model.bean

/**
 * 首页统计数据bean
 */
data class HomeCountBean(
    var reservationCount: Number,
    var chargeOffCount: Number,
    var chargeOffTotalCount: Number,
)
