// Stand-in for JetpackMvvm's AppException (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** A failed request: the server's code and message, or one of the codes below for a local failure. */
class AppException(val errCode: Int, val errorMsg: String, val throwable: Throwable? = null) : Exception(errorMsg, throwable) {

    companion object {
        const val UNKNOWN = -1
        const val PARSE_ERROR = -2
        const val NETWORK_ERROR = -3
        const val TIMEOUT_ERROR = -4
        const val SSL_ERROR = -5

        /** Wraps any failure of a request in an AppException with a message the user can read. */
        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "网络错误（${e.code()}），请稍后重试", e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e)
            is UnknownHostException, is ConnectException -> AppException(NETWORK_ERROR, "网络连接失败，请检查网络后重试", e)
            is SSLException -> AppException(SSL_ERROR, "证书出错，请稍后重试", e)
            is JsonParseException, is JSONException -> AppException(PARSE_ERROR, "数据解析错误", e)
            is IOException -> AppException(NETWORK_ERROR, "网络连接异常，请稍后重试", e)
            else -> AppException(UNKNOWN, "请求失败，请稍后重试", e)
        }
    }
}
