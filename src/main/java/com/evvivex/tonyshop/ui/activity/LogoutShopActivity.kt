/*
 * Lets the user pick a reason for closing the shop and passes that reason on to OkLogoutActivity.
 * Each fixed reason string becomes a LogoutShopBean whose type is its list position, and
 * CancelShopAdapter reports each tap through canSub. canSub shows or hides the free-text box and
 * sets subContent, which the submit button sends as the "reason" extra. The text watcher strips
 * leading whitespace, caps the text at 50 characters and copies it into subContent. Every path
 * ends in isSubAble, which keeps the button's enabled state and background in step.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.LogoutShopBean
import com.evvivex.tonyshop.databinding.ActivityLogoutshopBinding
import com.evvivex.tonyshop.ext.hideSoftKeyboard
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.adapter.CancelShopAdapter
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogoutShopActivity : BaseActivity1<BaseViewModel, ActivityLogoutshopBinding>() {

    private val adapter: CancelShopAdapter by lazy { CancelShopAdapter() }
    private var type = 0
    /**
     * Filled once in initView, with each bean's type set to its index in list, so the last reason
     * gets type 5.
     */
    private var itemData = ArrayList<LogoutShopBean>()
    private var list = mutableListOf(
        "安全/隐私/风险顾虑",
        "这是多余店铺",
        "无法变更绑定银行账户的户名",
        "歇业/关闭店铺",
        "实惠购商品种类太少",
        "其他"
    )

    /**
     * Holds the reason that will be sent: the chosen title, or the typed text when input is
     * needed. While it is empty, popLogout and setTextCount keep submit disabled.
     */
    private var subContent = ""

    override fun initView(savedInstanceState: Bundle?) {

        // Pans the window rather than resizing it, so the focused text box stays visible above the
        // soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        mViewBind.run {
            includeTitle.run {
                tvTitle.text = "注销账号"
                imgBack.setOnClickListener { finish() }
            }
            tvSub.setOnClickListener {
                val intent = Intent(this@LogoutShopActivity, OkLogoutActivity::class.java)
                intent.putExtra("reason", subContent)
                startActivity(intent)
            }
        }

        list.forEachIndexed { index, s ->
            itemData.add(LogoutShopBean(s, index))
        }

        mViewBind.rvLogout.init(LinearLayoutManager(this), adapter, false)
        adapter.setNewInstance(itemData)

        adapter.setonCanSubListener(object : CancelShopAdapter.OnCanSubListener {
            override fun canSub(isSub: Boolean, needInPut: Boolean, content: LogoutShopBean) {
                hideSoftKeyboard(this@LogoutShopActivity)
                // Clearing the text runs the watcher, which calls setTextCount and sets subContent
                // to "" before the next lines assign it. Keep this line before the subContent
                // assignment.
                mViewBind.etContent.setText("")
                mViewBind.etContent.visibility = if (needInPut) View.VISIBLE else View.GONE
                subContent = if (needInPut) "" else content.title
                type = content.type
                isSubAble(isSub)
                // Runs after isSubAble(isSub). For a selected reason other than the last one, it
                // leaves the adapter's isSub result in place. Otherwise it enables submit only if
                // subContent is non-empty.
                popLogout(content)
            }
        })


        mViewBind.etContent.run {
            // Stops the parent from taking touches, so a drag scrolls the text box's own content.
            // Focusability is dropped while moving and restored on ACTION_UP. Returning false lets
            // the EditText still handle the event.
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> {         //当进行在EditText中滚动时
                        mViewBind.etContent.isFocusable = false
                    }
                    MotionEvent.ACTION_UP -> {
                        mViewBind.etContent.run {
                            isFocusable = true
                            isFocusableInTouchMode = true
                        }
                        //当手指离开EditText内部时，从新允许父组件处理触摸事件
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }
        mViewBind.etContent.addTextChangedListener(mTextWatcher)
    }

    /**
     * For the free-text reason, subContent was just reset to "", so submit stays disabled until
     * text is typed.
     */
    private fun popLogout(logoutshopbean: LogoutShopBean) {
        if (logoutshopbean.isSelect && logoutshopbean.title != "其他") {
            return
        }
        isSubAble(TextUtils.isEmpty(subContent).not())
    }

    private fun setTextCount() {
        subContent = mViewBind.etContent.text.toString()
        isSubAble(TextUtils.isEmpty(subContent).not())
    }

    private var mTextWatcher = object : TextWatcher {
        private var editStart: Int = 0
        private var editEnd: Int = 0
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val editable: String = s.toString()
            val length = editable.length
            // 去除开头空白
            if (editable.isNotEmpty() && !Pattern.matches("^[^\\s]+(\\s+[^\\s]+)*\\s*\$", editable)) {
                if (editable[0].isWhitespace()) {
                    s!!.delete(0, 1)
                } else {
                    s!!.delete(length - 1, length)
                }
            }

            //getSelectionStart()方法是获取光标所在的位置.
            editStart = mViewBind.etContent.selectionStart
            //getSelectionEnd()方法是获取选择区域的在字符串中结束的位置.
            editEnd = mViewBind.etContent.selectionEnd
            //首先移除TextChange事件，避免在为editable重新赋值的时候多次触发该事件，获得一个新的editable
            mViewBind.etContent.removeTextChangedListener(this)


            // The watcher is detached during this loop, so the deletes do not re-enter it. Each
            // pass removes the character before the cursor: pasting to 53 characters with the
            // cursor at the end removes the last 3.
            while (calculateLength(s.toString()) > 50) {
                //新字符串的长度<=50的逻辑
                s!!.delete(editStart - 1, editEnd)
                editStart--
                editEnd--
            }
            mViewBind.etContent.addTextChangedListener(this)

            // Runs after trimming and capping, so subContent always reflects the final text.
            setTextCount()
        }
    }

    /**
     * The enabled flag and the drawable are always set together, so the button looks disabled
     * whenever it is disabled.
     */
    private fun isSubAble(isSub: Boolean) {
        mViewBind.tvSub.isEnabled = isSub
        mViewBind.tvSub.setBackgroundResource(if (isSub) R.drawable.shape_able_bt else R.drawable.shape_disable_bt)
    }

    /**
     * Both branches add 1, so the result always equals cs.length, and rounding the double changes
     * nothing.
     */
    fun calculateLength(cs: CharSequence): Long {
        var valueLength = 0.0
        for (i in 0 until cs.length) {
            // 每个字符都计为1
            if (cs[i] > '\u0000') {
                valueLength += 1
            } else {
                valueLength += 1
            }
        }
        return Math.round(valueLength)
    }

}
