/*
 * Nested Parcelable holders: MemberInfo wraps Member, which wraps Basic with id, nickName and
 * avatarUrl; @Parcelize generates the parceling code for each level.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 团队成员信息（member/basic），以 Parcelable 存入 MMKV 的 "memberInfo"
 */
@Parcelize
data class MemberInfo(
    var member: Member
) : Parcelable {
    @Parcelize
    data class Member(
        var basic: Basic
    ) : Parcelable

    @Parcelize
    data class Basic(
        var id: String,
        var nickName: String,
        var avatarUrl: String
    ) : Parcelable
}
