/*
 * Copies each outgoing OkHttp request and adds fixed client headers plus the stored access token
 * before passing it down the chain.
 */
package com.evvivex.tonyshop.network

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.tencent.mmkv.MMKV

import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val kv = MMKV.defaultMMKV()
        // The token is reread from MMKV on every request, so a newly saved login takes effect on
        // the next call. A null result leaves TonyToken as an empty string.
        val loginBean = kv.decodeParcelable("login_token", LoginResponseBean::class.java)
        val original = chain.request()
        val builder = original.newBuilder()
        val accessToken = loginBean?.accessToken
        // timestamp is the send time in epoch milliseconds, taken per request.
        builder.addHeader("platform", "android")
            .addHeader("platformVersion", DeviceUtils.getSDKVersionName())
            .addHeader("projectChannel", "krhantest")
            .addHeader("codeVersion", AppUtils.getAppVersionName())
            .addHeader("TonyToken", if (accessToken.isNullOrEmpty()) "" else accessToken)
            .addHeader("timestamp", System.currentTimeMillis().toString())
            .build()

        return chain.proceed(builder.build())
    }
}
