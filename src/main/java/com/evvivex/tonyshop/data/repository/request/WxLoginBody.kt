package com.evvivex.tonyshop.data.repository.request

/**
 * 微信登录：微信授权返回的 code
 */
data class WxLoginBody(
    var code: String
)
