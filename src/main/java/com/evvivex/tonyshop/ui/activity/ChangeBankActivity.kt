/*
 * Lets the user enter a new bank card number to change or rebind a card, then submits it and
 * leaves the screen on success. The incoming card info is used only to show a masked holder name,
 * and the "curStatus" extra picks the title, the button text, the mode sent to the view model and
 * where to go afterwards. Every edit of the card field re-validates it, updating the hint text,
 * the clear icon and whether the submit button is enabled. The isResult flag blocks a second
 * submit until bindStatus delivers a success or error result, which clears it again.
 */
package com.evvivex.tonyshop.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.BankInfoBean
import com.evvivex.tonyshop.databinding.ActivityChangebankBinding
import com.evvivex.tonyshop.ext.getIntExtra
import com.evvivex.tonyshop.ext.getSerializableExtra
import com.evvivex.tonyshop.ui.viewmodel.request.RequestChangeOrUnbindBankViewModel
import com.evvivex.tonyshop.util.BankInfoUtil
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.KToastUtil

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class ChangeBankActivity : BaseActivity1<BaseViewModel, ActivityChangebankBinding>() {
    private var info: BankInfoBean = BankInfoBean()

    /**
     * Set to false once a request is sent and back to true in both result callbacks, so only one
     * confirmBind call is outstanding at a time.
     */
    var isResult = true

    private val viewModel: RequestChangeOrUnbindBankViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {

        // When the extra is missing, info keeps its default BankInfoBean.
        if (getSerializableExtra("BankInfo") != null)
            info = getSerializableExtra("BankInfo") as BankInfoBean
        mViewBind.includeTitle.run {
            tvTitle.text =
                if (getIntExtra("curStatus") == 3) "重新绑定银行卡" else "换绑银行卡"
            //头部返回
            imgBack.setOnClickListener { finish() }
        }

        mViewBind.llDesc.visibility = View.GONE
        mViewBind.tvName.text = privacyStr(info.name)
        mViewBind.tvOkchange.text = if (getIntExtra("curStatus") == 3) "确定" else "确定换绑"//重新绑定
        //确定换绑
        mViewBind.tvOkchange.setOnClickListener {
            // Two guards apply together: no pending request, and not a fast repeated tap.
            if (isResult) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Spaces are stripped so a formatted number goes out as bare digits; curStatus
                    // 3 sends mode 2, and any other value sends 1.
                    viewModel.confirmBind(
                        mViewBind.etBank.text.toString().replace(" ", ""),
                        if (getIntExtra("curStatus") == 3) 2 else 1
                    )
                    isResult = false
                }
            }
        }
        mViewBind.etBank.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                onCheckCard()
            }
        })

        mViewBind.etBank.onFocusChangeListener = onFocusHandler
    }

    /**
     * Shows the clear icon and the validation text for the bank card field.
     * @param[cardNum] card number without spaces
     * @param[v] the focused view
     */
    private fun focusOperate( cardNum: String = "", v: View) {
        // Hint and clear icon are reset first, so when the given view is not etBank both stay
        // hidden.
        hideEditView()
        if (v == mViewBind.etBank) {
            mViewBind.etBank.setClearIconVisible(cardNum.isNotEmpty())
            // An empty number shows the "cannot be empty" message, and a non-empty number failing
            // checkBankCard shows the "wrong format" message; a valid number hides the hint.
            mViewBind.tvBankCheck.visibility =
                if (cardNum.isEmpty() || !BankInfoUtil.checkBankCard(cardNum)) View.VISIBLE else View.GONE
            mViewBind.tvBankCheck.text = when {
                cardNum.isEmpty() -> "银行卡号不能为空"
                !BankInfoUtil.checkBankCard(cardNum) -> "银行卡格式不正确，请重新输入"
                else -> ""
            }
        }

    }

    private fun onFocusStatus(v: View) {
        focusOperate(mViewBind.etBank.text.toString().replace(" ", ""), v)
    }

    var onFocusHandler: View.OnFocusChangeListener = object : View.OnFocusChangeListener {
        //内部类实现View.OnFocusChangeListener接口
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            onFocusStatus(v)
        }
    }


    private fun hideEditView() = mViewBind.run {
        tvBankCheck.visibility = View.GONE
        etBank.setClearIconVisible(false)
    }

    /**
     * Masks all but the last character, e.g. "ABC" becomes "**C" and "A" stays "A"; an empty name
     * yields an empty string.
     */
    fun privacyStr(showName: String): String {

        val builder = StringBuilder()
        if (!TextUtils.isEmpty(showName) && showName.isNotEmpty()) {
            showName.forEachIndexed { index, c ->
                if (index < showName.length - 1) {
                    builder.append('*')
                } else {
                    builder.append(c)
                }

            }
        }
        return builder.toString()
    }

    override fun createObserver() {
        viewModel.run {
            bindStatus.observe(this@ChangeBankActivity, Observer { resultState ->
                parseState(resultState, {
                    isResult = true
                    // Any curStatus other than -1 opens BankActivity; -1 only returns RESULT_OK to
                    // the caller before finishing.
                    if (getIntExtra("curStatus") != -1) {
                        startActivity(Intent(this@ChangeBankActivity, BankActivity::class.java))
                    } else {
                        setResult(Activity.RESULT_OK)
                    }

                    finish()
                }, {
                    isResult = true
                    // The error message is shown to the user, and isResult was already reset so
                    // they can retry.
                    KToastUtil.showLong(it.errorMsg)
                    Log.d("HttpLog", it.toString())
                })
            })
        }

    }

    private fun onCheckCard() {
        val cardNum = mViewBind.etBank.text.toString().replace(" ", "")
        // The currently focused view is passed on, so hints only appear while the card field has
        // focus.
        val v: View = window.decorView.findFocus()
        focusOperate(cardNum, v)
        // Submit is enabled only for a non-empty number that passes checkBankCard, so the click
        // handler never sees an invalid one.
        isSubAble(cardNum != "" && BankInfoUtil.checkBankCard(cardNum))
    }


    /**
     * Enabled state and background are switched together so the button's look matches whether it
     * accepts clicks.
     */
    private fun isSubAble(isSub: Boolean) {
        //禁用按钮
        mViewBind.tvOkchange.isEnabled = isSub
        //背景
        mViewBind.tvOkchange.setBackgroundResource(if (isSub) R.drawable.shape_able_bt else R.drawable.shape_disable_bt)
    }
}
