/*
 * Wraps phone login, phone binding, member lookup and captcha sending as network calls. Each
 * method passes an apiService call to the library request helper. For all but sendMsg, that helper
 * delivers the outcome as a ResultState into the LiveData the screen observes. sendMsg instead
 * logs success or shows a toast on failure.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.BindPhoneResponse
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.data.model.bean.MemberInfo
import com.evvivex.tonyshop.data.repository.request.BindPhoneBody
import com.evvivex.tonyshop.data.repository.request.MsgLoginBody
import com.evvivex.tonyshop.network.apiService
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCodeRegisterViewModel : BaseViewModel() {

    // 验证码登录返回
    var codeResult: MutableLiveData<ResultState<LoginResponseBean>> = MutableLiveData()

    var bindPhoneResult: MutableLiveData<ResultState<BindPhoneResponse>> = MutableLiveData()
    //是否发送验证码
    var msgResult: MutableLiveData<ResultState<Boolean>> = MutableLiveData()
    var memberInfo: MutableLiveData<ResultState<MemberInfo>> = MutableLiveData()

    /**
     * With no argument, the empty string is still passed to getMemberInfo unchanged, and the
     * outcome lands in memberInfo.
     */
    fun getMemberInfo(memberId: String = "") {
        request({ apiService.getMemberInfo(memberId) }, memberInfo)
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(mobile: String, captcha: String) {
        // Mobile and captcha are wrapped into one BindPhoneBody request body, and the outcome goes
        // to bindPhoneResult.
        request({ apiService.bindPhone(BindPhoneBody(mobile, captcha)) }, bindPhoneResult)
    }

    /**
     * 验证码登录
     * @param   mobile  手机号
     * @param   captcha   验证码
     */
    fun loginCode(mobile: String, captcha: String) {
        // codeResult receives the login response on success or the error state on failure.
        request({ apiService.loginCode(MsgLoginBody(mobile, captcha)) }, codeResult)
    }

    /**
     * 发送验证码
     * @param   num    手机号
     */
    fun sendMsg(num: String) {
        // Uses the callback form of request instead of a LiveData, so no observer is notified;
        // success only logs the response and failure shows its message as a short toast.
        request(
            { apiService.sendMsg(num) },
            {
                Log.d("qqqqqqqqq", it.toString())
            },
            {
                KToastUtil.showShort(it.message)
            })
    }
}
