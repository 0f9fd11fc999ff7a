/*
 * Makes Material Dialogs present a dialog as a full-width panel. It inflates the library's base
 * dialog layout, caps its height by a vertical margin and stretches the window to the screen
 * width. The layout gets rounded top corners and square bottom ones. After showing, focus goes to
 * the negative button if it is visible, else to the positive one. The style is picked light or
 * dark per call.
 */
package com.evvivex.tonyshop.ui.popup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.utils.MDUtil.getWidthAndHeight
import com.blankj.utilcode.util.ScreenUtils
import com.evvivex.tonyshop.R

object FullDialog : DialogBehavior {

    override fun createView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup {
        // Inflated with no parent, so no parent layout params apply; the root must be a
        // DialogLayout for the cast in getDialogLayout to hold.
        return layoutInflater.inflate(R.layout.md_dialog_base, null, false) as ViewGroup
    }

    override fun getDialogLayout(root: ViewGroup): DialogLayout = root as DialogLayout

    override fun onPreShow(dialog: MaterialDialog) = Unit

    override fun setWindowConstraints(
        context: Context,
        window: Window,
        view: DialogLayout,
        maxWidth: Int?
    ) {
        // A maxWidth of 0 leaves the window untouched, while null does not stop the method.
        if (maxWidth == 0) {
            return
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val wm = window.windowManager ?: return

        val res = context.resources

        val screenHeight = wm.getWidthAndHeight().second
        val maxVerticalMargin = res.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin) * 2
        // For example, a 1920-pixel-high screen with a 24-pixel margin dimension gives a cap of
        // 1920 - 48 = 1872 pixels.
        view.maxHeight = screenHeight - maxVerticalMargin

        // The dialog always spans the full screen width
        val params = WindowManager.LayoutParams()
        // Copying the current attributes first keeps gravity, flags and the rest, while only the
        // width is replaced.
        params.copyFrom(window.attributes)
        params.width = ScreenUtils.getScreenWidth()
        window.attributes = params
    }

    override fun setBackgroundColor(
        view: DialogLayout,
        color: Int,
        cornerRadius: Float
    ) {
        // In the eight-value corner order, the first four values round the top-left and top-right
        // corners, and the zeros keep the bottom corners square.
        view.cornerRadii =
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0f, 0f, 0f, 0f
            )
        view.background =
            GradientDrawable()
                .apply {
                    this.cornerRadius = cornerRadius
                    setColor(color)
                }
    }

    override fun onPostShow(dialog: MaterialDialog) {
        val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
        if (negativeButton.visibility == View.VISIBLE) {
            // Posting runs the focus request later on the UI thread, after the show in progress,
            // and the early return leaves the positive button unfocused.
            negativeButton.post { negativeButton.requestFocus() }
            return
        }

        val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
        if (positiveButton.visibility == View.VISIBLE) {
            positiveButton.post { positiveButton.requestFocus() }
            return
        }
    }

    override fun onDismiss(): Boolean {
        // Returning false tells MaterialDialog that this behavior did not handle dismissal, so the
        // dialog dismisses itself as usual.
        return false
    }

    override fun getThemeRes(isDark: Boolean): Int {
        // The dialog passes whether a dark theme is wanted, and this maps it to the matching
        // style.
        return if (isDark) R.style.MD_Dark else R.style.MD_Light
    }
}
