/*
 * Groups a commence value, a store flag and three nested user records. Every class here implements
 * Serializable, so the whole tree can be serialized together.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

data class BindPhoneResponse(
    var commence: Int,
    var hasStore: Boolean,
    var userinfo: Userinfo,
    var current: Current,
    var bind: Bind
):Serializable {
    data class Userinfo(
        var mid: String,
        var nickName: String,
        var avatar: String
    ):Serializable

    data class Bind(
        var mid: String,
        var nickName: String
    ):Serializable

    data class Current(
        var vieid: String,
        var nickName: String,
        var avatar: String
    ):Serializable
}
