/*
 * Function object that forwards the userSig it is invoked with to MainActivity.tencentIm.
 */
package com.evvivex.tonyshop.ui.activity

/**
 * message/im/user_sig 的结果：拿到 userSig 后登录即时通讯。
 */
class ResultHandler(private val owner: MainActivity) : (String) -> Unit {
    override fun invoke(userSig: String) {
        owner.tencentIm(userSig)
    }
}
