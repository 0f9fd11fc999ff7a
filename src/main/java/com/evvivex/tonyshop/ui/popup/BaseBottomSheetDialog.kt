/*
 * Base bottom sheet that opens fully expanded at a height subclasses choose through getHeight, and
 * can be cancelled by touching outside. onCreate applies the dialog style. Once the dialog exists,
 * onStart finds the sheet container, sizes it and keeps its behavior for subclasses.
 */
package com.evvivex.tonyshop.ui.popup

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvivex.tonyshop.R

open class BaseBottomSheetDialog : BottomSheetDialogFragment(){

    private var bottomSheet: FrameLayout? = null
    /**
     * Null until onStart finds the sheet; subclasses can change its state after that.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        isCancelable = true
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        bottomSheet = dialog.delegate.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = getHeight()
            it.layoutParams = layoutParams
            behavior = BottomSheetBehavior.from(it)
            // A peek height equal to the full height leaves no partly collapsed stop.
            behavior?.peekHeight = getHeight()
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Defaults to the whole screen height in pixels.
     */
    protected open fun getHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    protected fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28
        // instead of truncating to 27.
        return (dpValue * scale + 0.5f).toInt()
    }

}
