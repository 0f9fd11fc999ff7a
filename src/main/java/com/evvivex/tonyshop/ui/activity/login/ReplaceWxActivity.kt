/*
 * Lets a user confirm replacing the WeChat account bound to their login with another one. initView
 * reads a serialized BindPhoneResponse from the intent and fills in the avatar, nicknames and
 * prompt. Confirm calls wxBindChange on the login view model, and createObserver reacts to its
 * bindWechatChange result. On success the user goes to the main screen or to shop creation, chosen
 * by the hasStore extra; Cancel opens LoginActivity instead.
 */
package com.evvivex.tonyshop.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.BindPhoneResponse
import com.evvivex.tonyshop.databinding.ActivityReplaceWxchatBinding
import com.evvivex.tonyshop.ext.getBooleanExtra
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.ui.activity.CreateShopActivity
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import kotlin.properties.Delegates

class ReplaceWxActivity : BaseActivity1<BaseViewModel, ActivityReplaceWxchatBinding>(),
    View.OnClickListener {


    var source by Delegates.notNull<Int>()

    private lateinit var info : BindPhoneResponse

    private val requestLoginViewModel: RequestLoginViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source",0)
        // The cast is not nullable, so a missing extra or one of another type throws here.
        info = intent.getSerializableExtra("wxUserInfo")as BindPhoneResponse

        mViewBind.tvConfirm.setOnClickListener(this)
        mViewBind.tvCancel.setOnClickListener(this)

        // Inside apply, avatar and nickName come from info.userinfo, while the name labels and the
        // prompt use the bind and current entries.
        info.userinfo.apply {
            if(avatar.isNullOrEmpty()){
                mViewBind.ivIcon.load(R.mipmap.ic_logo, 4f)
            }else{
                mViewBind.ivIcon.load(avatar?:"")
            }
            mViewBind.tvNickName.text = nickName
            mViewBind.tvUpName.text = info.bind.nickName
            mViewBind.tvDownName.text = info.current.nickName
            mViewBind.tvContent.text = "托你账号已绑定了微信号「${info.current.nickName}」，需要更换为「${info.bind.nickName}」吗？"
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On success the next screen is chosen by this activity's hasStore boolean extra; on
        // failure the error message is only shown as a toast.
        requestLoginViewModel.bindWechatChange.observe(this,{resultState ->
            parseState(resultState,{

                if (getBooleanExtra("hasStore")){
                    finish()
                    MMKV.defaultMMKV().putBoolean("loginState",true)
                    // The clear-task and new-task flags drop the existing back stack, so pressing
                    // back in MainActivity does not return to the login screens.
                    startActivity(
                        Intent(this, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }else {
                    createStore()
                }
            },{
                KToastUtil.showShort(it.message)
            })
        })
    }

    override fun onClick(v: View?) {
        val integer = v?.id
        if(integer == mViewBind.tvConfirm.id){
            requestLoginViewModel.wxBindChange()
        }else if(integer == mViewBind.tvCancel.id){
            // Cancel opens LoginActivity with an empty url extra and does not finish this screen.
            val intent = Intent()
            intent.putExtra("url", "")
            intent.setClass(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    fun createStore(){
        ComUtils.onCreateShopAction(this);
        ActivityUtils.startActivity(CreateShopActivity::class.java)
    }
}
