/*
 * Builds PopupWindows that wrap their content and are shown below an anchor view, and inflates the
 * two description layouts used as their content. Both popupWindow overloads return a window that
 * is already showing, so callers keep it only to dismiss or change it.
 */
package com.evvivex.tonyshop.util

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ViewUtils
import com.evvivex.tonyshop.R

/**
 * PopWindow 的工具类
 */
object PopWindowUtil {

    fun popupWindow(windowView: View?, parent: View?, x: Int, y: Int): PopupWindow {
        val popupWindow = PopupWindow(
            windowView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Outside touch works together with the non-null transparent background set below, so a
        // tap outside the popup dismisses it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        // x and y are pixel offsets from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(parent, x, y)

        return popupWindow
    }

    /**
     * Same as the overload above, except that the caller decides whether a tap outside the popup
     * dismisses it.
     */
    fun popupWindow(
        windowView: View?,
        parent: View?,
        x: Int,
        y: Int,
        isOutsideTouchable: Boolean
    ): PopupWindow {
        val popupWindow = PopupWindow(
            windowView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popupWindow.isOutsideTouchable = isOutsideTouchable
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.showAsDropDown(parent, x, y)
        return popupWindow
    }

    fun getDescriptionView(
        text: String,
        margin: Int = 0
    ): View {
        val view = ViewUtils.layoutId2View(R.layout.view_popup_content_description)
        val textView = view.findViewById<TextView>(R.id.tv_content)
        // The size is in sp, and each call inflates a new view.
        textView.textSize = 12f
        textView.text = text
        return view
    }

    fun getDescriptionView2(
        text: String
    ): View {
        val view = ViewUtils.layoutId2View(R.layout.view_popup_content_description2)
        val textView = view.findViewById<TextView>(R.id.tv_content)
        val space = view.findViewById<View>(R.id.v_space)
        val params = space.layoutParams
        // The spacer is fixed at 116dp, converted to pixels for the current screen density.
        params.width = SizeUtils.dp2px(116f)
        space.layoutParams = params
        textView.textSize = 12f
        textView.text = text
        return view
    }

}
