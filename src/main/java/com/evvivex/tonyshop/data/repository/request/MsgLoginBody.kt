/*
 * Login payload pairing a mobile number with the captcha sent to it.
 */
package com.evvivex.tonyshop.data.repository.request

data class MsgLoginBody(
    var mobile: String,
    var captcha: String
)
