/*
 * Collects a bank card number, phone number, name and ID card number and submits them through
 * RequestChangeOrUnbindBankViewModel.confirmBind, with the "curStatus" extra choosing which views
 * show. Status 1 or 4 shows the input form and confirm button; status -1 or 3 instead loads the
 * current card through RequestBankViewModel and offers a rebind button that opens
 * ChangeBankActivity. Each watched text change runs onCheckStatus, which enables the confirm
 * button only when all four fields pass onCheck and refreshes the hint for the focused field.
 * Focus changes refresh hints through focusOperate without touching the button. The isResult flag
 * blocks a second submit until createObserver receives the bindStatus reply.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.BankInfoBean
import com.evvivex.tonyshop.data.model.bean.BankStatusBean
import com.evvivex.tonyshop.databinding.ActivityUnbindbankBinding
import com.evvivex.tonyshop.event.OrderSettingBindBankEvent
import com.evvivex.tonyshop.ext.getBooleanExtra
import com.evvivex.tonyshop.ext.getIntExtra
import com.evvivex.tonyshop.ext.getSerializableExtra
import com.evvivex.tonyshop.ui.viewmodel.request.RequestBankViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestChangeOrUnbindBankViewModel
import com.evvivex.tonyshop.util.BankInfoUtil
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.KToastUtil
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus

class UnbindBankActivity : BaseActivity1<BaseViewModel, ActivityUnbindbankBinding>() {
    private val viewModel: RequestChangeOrUnbindBankViewModel by viewModels()
    private val bankViewModel: RequestBankViewModel by viewModels()
    /**
     * Holds the card loaded by bankInfo and is passed to ChangeBankActivity as "BankInfo"; until
     * that reply arrives it is the default-constructed bean.
     */
    var info = BankInfoBean()
    /**
     * True while no confirmBind request is outstanding; cleared after a submit and set again by
     * either the success or the error branch in createObserver.
     */
    var isResult = true

    override fun initView(savedInstanceState: Bundle?) {
        // Status 1 or 4 means a new bind, so the form and confirm button show; any other status
        // shows only the rebind button.
        mViewBind.llBind.visibility =
            if (getIntExtra("curStatus") == 1 || getIntExtra("curStatus") == 4) View.VISIBLE else View.GONE
        mViewBind.tvOk.visibility =
            if (getIntExtra("curStatus") == 1 || getIntExtra("curStatus") == 4) View.VISIBLE else View.GONE
        mViewBind.tvRebind.visibility =
            if (getIntExtra("curStatus") == 1 || getIntExtra("curStatus") == 4) View.GONE else View.VISIBLE
        // Only these statuses fetch the current card; the result reaches info through the bankInfo
        // observer.
        if (getIntExtra("curStatus") == -1 || getIntExtra("curStatus") == 3) {
            bankViewModel.bankInfo()
        }
        mViewBind.includeTitle.tvTitle.text =
            if (getIntExtra("curStatus") == -1 || getIntExtra("curStatus") == 3) "银行卡" else "绑定银行卡"
        // Same rule as onBackPressed: when the "is_create_shop" extra is true, go to MainActivity
        // instead of simply closing.
        mViewBind.includeTitle.imgBack.setOnClickListener {
            if (getBooleanExtra("is_create_shop")) {
                goMainPage()
            } else {
                finish()
            }
        }
        mViewBind.tvDesc.text =
            getString(if (getIntExtra("curStatus") == -1 || getIntExtra("curStatus") == 3) R.string.rebank_desc else R.string.bank_desc)
        // Sends the loaded card with status 3 to ChangeBankActivity, then finishes so this screen
        // is not left under it.
        mViewBind.tvRebind.setOnClickListener {
            val bundle = Bundle()
            val intent = Intent(this@UnbindBankActivity, ChangeBankActivity::class.java)
            bundle.putSerializable("BankInfo", info)
            intent.putExtra("curStatus", 3)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        }
        // While the name field is touched, the parent may not intercept the gesture; a move makes
        // the field unfocusable and release restores focus and interception. Returning false lets
        // the EditText still handle the event itself.
        mViewBind.etName.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event!!.getAction() and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_UP -> {
                    mViewBind.etName.setFocusable(true)
                    mViewBind.etName.setFocusableInTouchMode(true)
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    mViewBind.etName.setFocusable(false)
                }
            }
            false
        }
        mViewBind.etPhone.addTextChangedListener(mOnChangeWatcher)
        mViewBind.etBank.addTextChangedListener(mOnChangeWatcher)
        mViewBind.etPhone.onFocusChangeListener = onFocusHandler
        mViewBind.etBank.onFocusChangeListener = onFocusHandler
        // With status 4 the name and ID fields are filled from "curInfo" and disabled, so they get
        // no watchers and only bank and phone edits trigger checks.
        if (getIntExtra("curStatus") != 4) {
            mViewBind.etIdCard.addTextChangedListener(mOnChangeWatcher)
            mViewBind.etIdCard.onFocusChangeListener = onFocusHandler
            mViewBind.etName.addTextChangedListener(mTextWatcher)
            mViewBind.etName.onFocusChangeListener = onFocusHandler
        }
        mViewBind.tvOk.setOnClickListener {
            // A submit needs no reply pending and no fast double click.
            if (isResult) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Status 4 sends realName and idCard from "curInfo" rather than the field
                    // text, which holds the desensitized values.
                    if (getIntExtra("curStatus") == 4) {
                        val info =
                            getSerializableExtra("curInfo") as BankStatusBean.AuthInfo
                        viewModel.confirmBind(
                            mViewBind.etBank.text.toString().replace(" ", ""),
                            if (getIntExtra("curStatus") == 1 || getIntExtra("curStatus") == 4) 3 else 2,
                            info!!.realName,
                            info!!.idCard,
                            mViewBind.etPhone.text.toString().replace(" ", "")
                        )
                    } else {
                        // Here the type argument is 3 for status 1 and 2 for any other status; the
                        // name is sent as typed, without removing spaces.
                        viewModel.confirmBind(
                            mViewBind.etBank.text.toString().replace(" ", ""),
                            if (getIntExtra("curStatus") == 1 || getIntExtra("curStatus") == 4) 3 else 2,
                            mViewBind.etName.text.toString(),
                            mViewBind.etIdCard.text.toString().replace(" ", ""),
                            mViewBind.etPhone.text.toString().replace(" ", "")
                        )
                    }
                    // Set after either call; only the observer clears it again.
                    isResult = false
                }
            }
        }
        if (getIntExtra("curStatus") == 4) {
            val info =
                getSerializableExtra("curInfo") as BankStatusBean.AuthInfo
            mViewBind.etName.isEnabled = false
            mViewBind.etIdCard.isEnabled = false
            // Plain text input with a key listener limited to digits, '*' and 'X', so the
            // desensitized ID can be shown.
            mViewBind.etIdCard.inputType = InputType.TYPE_CLASS_TEXT
            mViewBind.etIdCard.keyListener = DigitsKeyListener.getInstance("1234567890*X")
            mViewBind.etIdCard.setText(info!!.desensitizedIdCard)
            mViewBind.etName.setText(info!!.desensitizedRealName)
            mViewBind.etName.setClearIconVisible(false)
            mViewBind.etIdCard.setClearIconVisible(false)
        }
    }

    /*
    * 数框监听
    * */
    private val mOnChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            onCheckStatus()
        }
    }

    /*
    *姓名输入监听
    */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        // Selection bounds recorded before the length cut, so characters are removed at the
        // cursor.
        private var editStart //记录光标的位置
                = 0
        private var editEnd = 0
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(mEdit: Editable) {
            val editable = mEdit.toString()
            val len = editable.length
            // Empty text skips the whitespace check and goes straight to the length cut and status
            // check.
            if (mEdit.toString().isNotEmpty()) {
                // The pattern accepts text with no leading whitespace; whitespace may follow
                // a word, so "Li " stays while " Li" loses its first character.
                if (!Pattern.matches("^[^\\s]+(\\s+[^\\s]+)*\\s*$", editable)) {
                    // Only one character is deleted here, but the watcher is still attached, so
                    // the deletion re-enters afterTextChanged and each nested call strips one more
                    // until the pattern matches.
                    if (editable[0].isWhitespace()) {
                        mEdit.delete(0, 1)
                    } else {
                        mEdit.delete(len - 1, len)
                    }
                }
            }
            editStart = mViewBind.etName.selectionStart
            editEnd = mViewBind.etName.selectionEnd

            // 先去掉监听器，否则会出现栈溢出
            mViewBind.etName.removeTextChangedListener(this)
            // Cuts the text to 20 characters by deleting before the cursor: 23 characters with the
            // cursor at 23 take three passes, removing indexes 22, 21 and 20.
            while (calculateLength(
                    mEdit.toString()
                ) > 20
            ) {    //当输入字符个数超过限制的大小时，进行截断操作
                mEdit.delete(editStart - 1, editEnd)
                editStart -= 1
                editEnd -= 1
            }
            mViewBind.etName.addTextChangedListener(this)
            onCheckStatus()
        }

        // Every character counts as one, so the result equals the text length; rounding a
        // whole-number double leaves it unchanged.
        fun calculateLength(c: CharSequence): Long {
            var len = 0.0
            for (i in 0 until c.length) {
                // 每个字符计为一个长度
                len++
            }
            return Math.round(len)
        }
    }

    /**
     * Runs after each watched edit: recomputes the button state from all four fields with spaces
     * removed (except the name), then refreshes the hint of whichever view has focus.
     */
    private fun onCheckStatus() {
        val name = mViewBind.etName.text.toString()
        val bank = mViewBind.etBank.text.toString().replace(" ", "")
        val phone = mViewBind.etPhone.text.toString().replace(" ", "")
        val idCard = mViewBind.etIdCard.text.toString().replace(" ", "")
        val isCheck = onCheck(name, idCard, phone, bank)
        isSubAble(isCheck)
        //输入框操作
        if (window.decorView.findFocus() != null) {
            val mView = window.decorView.findFocus()
            focusOperate(name, idCard, phone, bank, mView)
        }
    }

    /**
     * Used on focus changes; it refreshes hints but leaves the confirm button's state as it is.
     */
    private fun onFocusStatus(v: View) {
        val name = mViewBind.etName.text.toString()
        val bank = mViewBind.etBank.text.toString().replace(" ", "")
        val phone = mViewBind.etPhone.text.toString().replace(" ", "")
        val idCard = mViewBind.etIdCard.text.toString().replace(" ", "")
        //输入框操作
        focusOperate(name, idCard, phone, bank, v)
    }

    /**
    * 监听焦点
    * */
    var onFocusHandler = View.OnFocusChangeListener { v, hasFocus ->
        run {
            onFocusStatus(v)
        }
    }


    /*
    * 输入框操作
    * */
    private fun focusOperate(
        name: String = "",
        idCard: String = "",
        phone: String = "",
        cardNum: String = "",
        v: View
    ) {
        // Clearing all hints and clear icons first means at most one field shows them at a time.
        hideEditView()
        if (v === mViewBind.etName) {
            //姓名提示框
            mViewBind.etName.setClearIconVisible(name.isNotEmpty())
            mViewBind.tvNameCheck.visibility =
                if (TextUtils.isEmpty(name)) View.VISIBLE else View.GONE
            mViewBind.tvNameCheck.text = if (TextUtils.isEmpty(name)) "姓名不能为空" else ""
        } else if (v === mViewBind.etBank) {
            //银行卡好提示框
            mViewBind.etBank.setClearIconVisible(cardNum.isNotEmpty())
            // The bank hint relies on BankInfoUtil.checkBankCard: an empty number gives the empty
            // message, a rejected one gives the format message.
            mViewBind.tvBankCheck.visibility =
                if (TextUtils.isEmpty(cardNum) || !BankInfoUtil.checkBankCard(cardNum)
                ) View.VISIBLE else View.GONE
            mViewBind.tvBankCheck.text = if (TextUtils.isEmpty(cardNum)) {
                "银行卡号不能为空"
            } else if (BankInfoUtil.checkBankCard(cardNum)) {
                ""
            } else {
                "银行卡格式不正确，请重新输入"
            }
        } else if (v === mViewBind.etIdCard) {
            //身份证框号提示框
            mViewBind.etIdCard.setClearIconVisible(idCard.isNotEmpty())
            // Only a minimum length is checked: 17 characters show the format message, while 18 or
            // more pass.
            mViewBind.tvIdCardCheck.visibility =
                if (TextUtils.isEmpty(idCard) || idCard.length < 18) View.VISIBLE else View.GONE
            mViewBind.tvIdCardCheck.text = if (TextUtils.isEmpty(idCard)) {
                "身份证号不能为空"
            } else if (idCard.length >= 18) {
                ""
            } else {
                "身份证号格式不正确，请重新输入"
            }
        } else if (v === mViewBind.etPhone) {
            //手机框号提示框
            mViewBind.etPhone.setClearIconVisible(phone.isNotEmpty())
            // Phone numbers need at least 11 characters after spaces are removed; no upper bound
            // or digit check applies.
            mViewBind.tvPhoneCheck.visibility =
                if (TextUtils.isEmpty(phone) || phone.length < 11) View.VISIBLE else View.GONE
            mViewBind.tvPhoneCheck.text = if (TextUtils.isEmpty(phone)) {
                "手机号不能为空"
            } else if (phone.length >= 11) {
                ""
            } else {
                "手机号格式不正确，请重新输入"
            }
        }
    }

    /*
    * 隐藏页面输入提示框
    * */
    private fun hideEditView() {
        mViewBind.tvNameCheck.visibility = View.GONE
        mViewBind.tvBankCheck.visibility = View.GONE
        mViewBind.tvIdCardCheck.visibility = View.GONE
        mViewBind.tvPhoneCheck.visibility = View.GONE
        mViewBind.etName.setClearIconVisible(false)
        mViewBind.etBank.setClearIconVisible(false)
        mViewBind.etIdCard.setClearIconVisible(false)
        mViewBind.etPhone.setClearIconVisible(false)
    }

    /**
     * Same rules as the hints: non-empty name, ID of at least 18 characters, phone of at least 11,
     * and a card number accepted by checkBankCard.
     */
    private fun onCheck(name: String, idCard: String, phone: String, cardNum: String): Boolean {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && idCard.length >= 18
                && !TextUtils.isEmpty(phone) && phone.length >= 11 && !TextUtils.isEmpty(cardNum)
                && BankInfoUtil.checkBankCard(cardNum)
    }

    /*
    *改变确定按钮颜色
    */
    private fun isSubAble(isSub: Boolean) {
        // Enabling and background change together so a disabled button also looks disabled.
        mViewBind.tvOk.isEnabled = isSub
        mViewBind.tvOk.setBackgroundResource((if (isSub) R.drawable.shape_able_bt else R.drawable.shape_disable_bt))
    }

    override fun createObserver() {
        // Success chooses where to go from the extras: with "order_setting_bind_bank", either
        // MainActivity (when "is_create_shop") or an OrderSettingBindBankEvent post; otherwise
        // BankActivity for any status but -1, which instead returns RESULT_OK to the caller.
        viewModel.bindStatus.observe(this) {
            parseState(it, { bean ->
                isResult = true
                if (getBooleanExtra("order_setting_bind_bank")) {
                    if (getBooleanExtra("is_create_shop")) {
                        goMainPage()
                    } else {
                        EventBus.getDefault().post(OrderSettingBindBankEvent())
                    }
                } else {
                    if (getIntExtra("curStatus") != -1) {
                        startActivity(
                            Intent(
                                this,
                                BankActivity::class.java
                            )
                        )
                    } else {
                        setResult(RESULT_OK)
                    }
                }
                // The screen closes on every success path, and the toast is shown after finish is
                // called.
                finish()
                KToastUtil.showLong("绑定成功")
            }, { error ->
                isResult = true
                KToastUtil.showLong(error.errorMsg)
                Log.d("HttpLogError", error.toString())
            })
        }
        // Load errors are only logged, so info keeps its previous value.
        bankViewModel.bankInfo.observe(this) {
            parseState(it, { bean ->
                info = bean
            }, { error ->
                Log.d("HttpLog", error.toString())
            })
        }
    }

    /**
     * Same branching as the title's back arrow.
     */
    override fun onBackPressed() {
        if (getBooleanExtra("is_create_shop")) {
            goMainPage()
        } else {
            super.onBackPressed()
        }
    }

    fun goMainPage() {
        // CLEAR_TASK with NEW_TASK clears the current task, so MainActivity starts as its root and
        // this screen is removed without an explicit finish.
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
