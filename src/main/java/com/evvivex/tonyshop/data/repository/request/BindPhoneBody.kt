/*
 * Pairs a mobile number with its captcha as one request body.
 */
package com.evvivex.tonyshop.data.repository.request

data class BindPhoneBody (
    var mobile:String,
    var captcha :String
)
