/*
 * Saves a token refresh in the default MMKV store: the refresh time in milliseconds as a string,
 * the new refresh token, and the updated cached login bean.
 */
package com.evvivex.tonyshop.util

import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.tencent.mmkv.MMKV

object LyUtil {

    /**
     * 刷新Token
     */
    fun refreshToken(msgLoginResponse: LoginResponseBean) {
        // 记录刷新Token的时间
        MMKV.defaultMMKV().encode("refreshTokenTime", System.currentTimeMillis().toString())
        // 初始化 RefreshToken
        MMKV.defaultMMKV().encode("refreshToken", msgLoginResponse.refreshToken)
        // 获取缓存
        val loginBean = MMKV.defaultMMKV().decodeParcelable<LoginResponseBean>("login_token", LoginResponseBean::class.java)
        // With no bean cached under "login_token", only the time and refresh token are saved;
        // otherwise its four token fields are replaced and it is written back.
        loginBean?.run {
            accessToken = msgLoginResponse.accessToken
            refreshToken = msgLoginResponse.refreshToken
            refreshExpiresTime = msgLoginResponse.refreshExpiresTime
            expiresTime = msgLoginResponse.expiresTime
            MMKV.defaultMMKV().encode("login_token", this)
        }
    }
}
