package com.evvivex.tonyshop.data.repository.request

/**
 * 核销卡券：券码
 */
data class CouponChargeOffBody(
    var code: String
)
