/*
 * Shows the user's bound bank card and lets them rebind or unbind it. initView wires the title bar
 * and two confirmation dialogs, then requests the card info. createObserver handles the view
 * model's bankInfo and unbindStatus results through parseState. The fetched BankInfoBean is kept
 * in info and passed serialized to ChangeBankActivity. When that screen returns RESULT_OK under
 * the shared request code, the card info is fetched again.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.BankInfoBean
import com.evvivex.tonyshop.databinding.ActivityBankBinding
import com.evvivex.tonyshop.ui.viewmodel.request.RequestBankViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class BankActivity : BaseActivity1<BaseViewModel, ActivityBankBinding>() {
    private val viewModel: RequestBankViewModel by viewModels<RequestBankViewModel>()

    /**
     * Starts as an empty bean and is replaced by each successful bankInfo response, so the rebind
     * dialog sends whatever value is held when it is confirmed.
     */
    var info: BankInfoBean = BankInfoBean()

    /**
     * Shared by the rebind launch, the post-unbind launch and onActivityResult, which refreshes
     * only when the code matches and the result is RESULT_OK.
     */
    val REQUEST_CODE_CHANGE_BANK = 256

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "银行卡"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        mViewBind.ivTip.setOnClickListener {

        }

        //换绑
        mViewBind.tvChangebind.setOnClickListener {
            ComUtils.showConfirm(
                this,
                "确定要换绑银行卡吗？",
                "",
                "确定",
                "取消",
                { //确定回调
                    val bundle = Bundle()
                    val intent = Intent(this,ChangeBankActivity::class.java)
                    // Passed under the "BankInfo" key so the next screen can read the current
                    // card.
                    bundle.putSerializable("BankInfo",info)
                    intent.putExtras(bundle)
                    startActivityForResult(intent,REQUEST_CODE_CHANGE_BANK)
                }
            )
        }

        //解绑
        mViewBind.tvUnbind.setOnClickListener {
            ComUtils.showConfirm(
                this,
                "确定要解绑银行卡吗？",
                "解绑后钱款收益可能无法正常到账",
                "确定",
                "取消",
                { //确定回调
                    viewModel.unBindBank()
                }
            )
        }

        // Runs after the listeners are set; the result arrives through the bankInfo observer
        // registered in createObserver.
        viewModel.bankInfo()
    }

    override fun createObserver() {
        viewModel.unbindStatus.observe(this){
            parseState(it, {
                Log.d("HttpLogSucess",it.toString())
                startActivityForResult(Intent(this@BankActivity,UnbindBankActivity::class.java),REQUEST_CODE_CHANGE_BANK)
                KToastUtil.showLong("解绑成功")
                finish()
            },{
                Log.d("HttpLogError",it.toString())
            })
        }
        viewModel.bankInfo.observe(this){
            parseState(
                it,
                {
                    info = it
                    // Only the last four characters are displayed, e.g. "6222001234" shows as
                    // "1234"; an empty card number leaves the previous text unchanged.
                    if(!it.bankCard.isEmpty()){
                        mViewBind.tvBank.setText(it.bankCard.substring(it.bankCard.length - 4, it.bankCard.length))
                    }
                },
                {
                    Log.d("HttpLog",it.toString())
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result leaves the displayed card as it was.
        if (requestCode == REQUEST_CODE_CHANGE_BANK && resultCode == RESULT_OK) {
            viewModel.bankInfo()
        }
    }
}
