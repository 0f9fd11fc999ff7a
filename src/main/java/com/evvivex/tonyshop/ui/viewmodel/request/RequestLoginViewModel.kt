/*
 * Wraps the app's network calls in the library's request helper, so each result is delivered
 * either to a LiveData holder that the UI observes or to a callback. The native token refresh is
 * guarded by an MMKV flag. The web token refresh is throttled by a double-click check and returns
 * the new access token to the H5 page. After either refresh succeeds, a new IM signature is
 * fetched into imSigResponse.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.data.model.bean.TokenBody
import com.evvivex.tonyshop.data.model.bean.UpdateInfoBean
import com.evvivex.tonyshop.data.repository.request.WxLoginBody
import com.evvivex.tonyshop.network.apiService
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.LyUtil
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestLoginViewModel : BaseViewModel() {



    var loginResponse = MutableLiveData<ResultState<LoginResponseBean>>()
    var refreshResponse = MutableLiveData<ResultState<LoginResponseBean>>()
    var bindWechatChange = MutableLiveData<ResultState<Any>>()
    var imSigResponse = MutableLiveData<ResultState<String>>()


    // 微信登陆
    fun wxLogin(code: String) {
        request({
            apiService.wxLogin(WxLoginBody(code))
        }, loginResponse)
    }

    // 微信换绑
    fun wxBindChange() {
        request({
            apiService.wxBindChange()
        }, bindWechatChange)
    }

    // 更新检测
    fun updateVersion(code: String, success: (data: UpdateInfoBean) -> Unit) {
        // The update result goes straight to the success callback instead of a LiveData, and no
        // error handler is passed.
        request({
            apiService.updateInfo("0", code)
        }, success)
    }

    fun imSig() {
        request({apiService.imSig()},
            imSigResponse)
    }

    /**
     * 刷新token,needToken 标记位防止重复刷新
     */
    fun refreshToken(refreshToken: String) {
        // Proceeds only while the stored flag is true. Clearing it before the call makes
        // overlapping calls skip until this request's success or failure handler sets it back.
        if(MMKV.defaultMMKV().decodeBool("needToken")){
            MMKV.defaultMMKV().encode("needToken", false)
            request({apiService.refreshToken(TokenBody(refreshToken))},{
                // 刷新token成功
                MMKV.defaultMMKV().encode("needToken", true)
                LyUtil.refreshToken(it)
                imSig() // 重新获取im签名
            },{
                // 刷新token失败的话,重置标记位
                MMKV.defaultMMKV().encode("needToken", true)
            })
        }
    }

    fun refreshTokenWeb(refreshToken: String,context: H5BridgeContext){
        // This throttle stands in for the flag used by refreshToken, so nothing needs resetting
        // afterwards.
        if (!ButtonUtils.isFastDoubleClick()){

            request({
                apiService.refreshToken(TokenBody(refreshToken))
            },{
                // 刷新token成功后

                LyUtil.refreshToken(it)
                imSig() // 重新获取im签名

                // sendToWeb runs on the H5 page's UI thread, and the !! throws if the bridge
                // context has no activity.
                context.getActivity()!!.runOnUiThread{
                    val data = JSONObject()
                    // The page receives only the access token, under the key refreshedNewToken.
                    data.put("refreshedNewToken", it.accessToken)
                    context.sendToWeb("refreshNewTokenInfo", data) { _ -> }

                }

            },{

                // 刷新token失败时不做处理
            })
        }
    }



}
