/*
 * Collects a phone number and hands it, with the caller's source flag, to CodeActivity. The source
 * extra is read first in initView and picks which of two titles is shown; it is then forwarded
 * unchanged. The get-code button stays unclickable until a TextWatcher finds the space-stripped
 * input valid by BasicUtil.isMobileNO, and the button's background and text colour follow that
 * same check on every edit.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityLoginPhoneBinding
import com.evvivex.tonyshop.util.BasicUtil
import kotlin.properties.Delegates
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PhoneLoginActivity : BaseActivity1<BaseViewModel, ActivityLoginPhoneBinding>() {

    /**
     * Delegates.notNull throws if this is read before initView assigns it; 1 shows the bind-phone
     * title and any other value shows the login title.
     */
    var source by Delegates.notNull<Int>()

    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {

        // A missing extra gives 0, which selects the login title.
        source = intent.getIntExtra("source", 0)
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }
        mViewBind.tvGetCode.setOnClickListener {
            val intent = Intent()
            intent.putExtra("source", source)
            // Spaces are stripped so that input typed as "138 0000 0000" reaches CodeActivity as
            // "13800000000".
            intent.putExtra("num", mViewBind.etPhone.text.toString().replace(" ", ""))
            intent.setClass(this, CodeActivity::class.java)
            startActivity(intent)
        }

        mViewBind.tvTitleBindPhone.visibility = if (source == 1) View.VISIBLE else View.GONE
        mViewBind.tvTitleLogin.visibility = if (source == 1) View.GONE else View.VISIBLE
        // setOnClickListener above makes the view clickable, so this line must come after it to
        // keep the button inert until a valid number is typed.
        mViewBind.tvGetCode.isClickable = false
        mViewBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val phone: String = s.toString().replace(" ", "")
                mViewBind.tvGetCode.isClickable = BasicUtil.isMobileNO(phone);
                if (BasicUtil.isMobileNO(phone)) {
                    mViewBind.tvGetCode.setBackgroundResource(R.drawable.shape_login_black)
                    mViewBind.tvGetCode.setTextColor(Color.WHITE)
                } else {
                    mViewBind.tvGetCode.setBackgroundResource(R.drawable.shape_login_gray)
                    mViewBind.tvGetCode.setTextColor(Color.GRAY)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

}
