/*
 * Account-binding request body; avatarUrl, nickName and birthday may be null.
 */
package com.evvivex.tonyshop.data.repository.request

data class BindAccountBody(
    var avatarUrl: String?,
    var nickName: String?,
    var sex:Boolean,
    var birthday :String?,
    var cityId : String ,
    var city : String
)
