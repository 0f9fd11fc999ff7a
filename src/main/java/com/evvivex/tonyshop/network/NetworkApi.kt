/*
 * Builds one Retrofit ApiService lazily under a lock, with 15-second timeouts and the interceptors
 * MyHeadInterceptor, TokenInterceptor and BackendInterceptor in that order. The first two
 * therefore see the original URL, and BackendInterceptor rewrites it last. TokenInterceptor reads
 * each response's code. It either posts InvalidTokenEvent for a refresh or, when the session
 * cannot be renewed, clears loginState and opens LoginActivity. The response always passes on
 * unchanged.
 */
package com.evvivex.tonyshop.network

import android.content.Intent
import com.evvivex.tonyshop.data.model.bean.ApiResponse
import com.evvivex.tonyshop.event.InvalidTokenEvent
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求入口：相对路径走 SERVER_URL_SHOP，其余域名的绝对路径原样使用
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Retrofit.Builder()
        .baseUrl(ApiService.SERVER_URL_SHOP)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(MyHeadInterceptor())
                .addInterceptor(TokenInterceptor())
                .addInterceptor(BackendInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

/**
 * 系统属性 tonyshop.backend（如 http://127.0.0.1:8089）设置时，所有域名的请求都改发到它，
 * 路径和参数不变，原域名放在 X-Original-Host 头里。
 */
class BackendInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing property, or one that is not a valid URL, leaves the request untouched.
        val backend = System.getProperty("tonyshop.backend")?.toHttpUrlOrNull() ?: return chain.proceed(request)
        // Only scheme, host and port change: /api/x?id=1 on any host goes to the same path and
        // query on the backend.
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
    }
}

/**
 * 读返回体的 code：401（未登录）、11001（登录失效）发 InvalidTokenEvent，由 BaseActivity1 用
 * refreshToken 换新 token；11002（其他地方登录），或 passport/refresh 本身被拒（refreshToken 也失效）时，
 * 本机会话已无法续期，记为未登录并回到登录页。返回体原样交给调用方，调用方仍按失败处理。
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // An HTTP 401 is used as is. Otherwise up to 64 KB of the body is peeked, which leaves it
        // readable for the caller, and a body that is not JSON counts as code 0, which acts on
        // nothing.
        val code = if (response.code == ApiResponse.RESPONSE_CODE_UN_LOGIN) response.code else try {
            JSONObject(response.peekBody(64 * 1024).string()).optInt("code")
        } catch (e: Exception) {
            0
        }
        val refused = code == ApiResponse.RESPONSE_CODE_UN_LOGIN || code == ApiResponse.RESPONSE_CODE_TOKEN_INVALID
        when {
            // A refusal of the refresh call itself skips this branch and falls into the next one,
            // since another refresh cannot help.
            refused && !chain.request().url.encodedPath.endsWith("/passport/refresh") ->
                EventBus.getDefault().post(InvalidTokenEvent())
            refused || code == ApiResponse.RESPONSE_CODE_LOGIN_OTHER -> {
                // Only the first such answer acts: loginState is cleared before the login page opens.
                if (MMKV.defaultMMKV().decodeBool("loginState")) {
                    MMKV.defaultMMKV().encode("loginState", false)
                    appContext.startActivity(
                        Intent(appContext, LoginActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
        return response
    }
}
