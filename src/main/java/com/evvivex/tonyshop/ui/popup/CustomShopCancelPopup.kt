/*
 * Shows a centered confirmation popup whose confirm button works only after the user ticks an
 * agreement checkbox. Tapping confirm with the box unticked shows a long toast and keeps the popup
 * open. With the box ticked, confirm runs the ok listener and closes the popup. The agreement text
 * runs the skip listener but leaves the popup open, and cancel only closes it.
 */
package com.evvivex.tonyshop.ui.popup

import android.content.Context
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.util.KToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class CustomShopCancelPopup(
    context: Context,
    title: String = "",
    content: String = "",
    cancelTxt: String = "",
    okTxt: String = "",
    skipTxt: String = "",
    skipClickListener: () -> Unit,
    okClickListener: () -> Unit
) : CenterPopupView(context) {

    private lateinit var ckOk : CheckBox

    private var mTitle: String = title
    private var mSkipText: String = skipTxt
    private var mContent: String = content
    private var mCancelTxt: String = cancelTxt
    private var mOkTxt: String = okTxt
    private var mSkipClickListener = skipClickListener
    private var mOkClickListener = okClickListener

    override fun onCreate() {
        super.onCreate()

        ckOk = findViewById(R.id.ck_ok)

        findViewById<AppCompatTextView>(R.id.tv_title).text = mTitle
        findViewById<AppCompatTextView>(R.id.tv_content).text = mContent

        findViewById<AppCompatTextView>(R.id.tv_cancel).let { view ->
            view.text = mCancelTxt
            view.setOnClickListener {
                dismiss()
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_confirm).let { view ->
            view.text = mOkTxt
            view.setOnClickListener {
                // The checkbox is read at tap time, so a tick made through the row or the box
                // itself counts the same.
                if(ckOk.isChecked) {
                    mOkClickListener()
                    dismiss()
                } else {
                    KToastUtil.showLong("请先阅读并同意协议")
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_shop_agree).let { view ->
            view.text = mSkipText
            view.setOnClickListener {
                mSkipClickListener()
            }
        }

        // Tapping anywhere in the row flips the checkbox, so the user need not hit the small box
        // itself.
        findViewById<LinearLayoutCompat>(R.id.ll_check).setOnClickListener {
            ckOk.isChecked = !ckOk.isChecked
        }
    }

    /**
     * The view is torn down on dismiss rather than kept for another showing.
     */
    fun showPop() {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cus_shopcancel_pop
    }
}
