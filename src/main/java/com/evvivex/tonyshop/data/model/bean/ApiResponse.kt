/*
 * Carries one API reply as a status code, message and payload, and hands each one to the
 * BaseResponse overrides below, so generic network code can test for success and read the data
 * without knowing this type.
 */
package com.evvivex.tonyshop.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

/*
 * 接口统一返回数据，code 为 0 或 200 时表示请求成功
 * */
data class ApiResponse<T>(
    val code: Int,
    val message: String,
    var data: T
) :
    BaseResponse<T>() {
    override fun isSucces(): Boolean {
        // Any other code, such as 401, counts as failure.
        return code == RESPONSE_CODE_SUCCESS_1 || code == RESPONSE_CODE_SUCCESS_2
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return message
    }

    companion object {

        //未登录
        const val RESPONSE_CODE_UN_LOGIN = 401

        const val RESPONSE_CODE_LOGIN_OTHER = 11002 //其他地方登录

        const val RESPONSE_CODE_TOKEN_INVALID = 11001 //登录失效

        const val RESPONSE_CODE_SUCCESS_1 = 0 //请求成功

        const val RESPONSE_CODE_SUCCESS_2 = 200 //请求成功

    }
}
