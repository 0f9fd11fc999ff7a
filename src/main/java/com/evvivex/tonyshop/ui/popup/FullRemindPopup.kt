/*
 * Shows a centered notice with a title, a message and two buttons; each button runs its own
 * listener and then closes the popup.
 */
package com.evvivex.tonyshop.ui.popup

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.evvivex.tonyshop.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Texts and listeners come right before left, so positional callers must pass rightTxt before
 * leftTxt and rightClickListener before leftClickListener.
 */
class FullRemindPopup (
    context: Context,
    title : String = "",
    content : String= "",
    rightTxt: String = "",
    leftTxt: String = "",
    rightClickListener: () -> Unit,
    leftClickListener: () -> Unit
) : CenterPopupView(context) {


    private var mTitle: String = title
    private var mContent: String = content
    private var leftTxt : String = leftTxt
    private var rightTxt =rightTxt

    private var rightClickListener = rightClickListener
    private var leftClickListener = leftClickListener

    override fun onCreate() {
        super.onCreate()

        val tvLeft = findViewById<AppCompatTextView>(R.id.tv_left)
        val tvRight = findViewById<AppCompatTextView>(R.id.tv_right)

        findViewById<AppCompatTextView>(R.id.tv_title).text = mTitle
        findViewById<AppCompatTextView>(R.id.tv_content).text = mContent
        tvLeft.text = leftTxt
        tvRight.text = rightTxt

        tvLeft.let { view ->
            view.setOnClickListener {
                // The listener runs before dismiss, so it is called while the popup is still
                // showing.
                leftClickListener()
                dismiss()
            }
        }
        tvRight.let { view ->
            view.setOnClickListener {
                rightClickListener()
                dismiss()
            }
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
        return R.layout.view_popup_notice_full
    }
}
