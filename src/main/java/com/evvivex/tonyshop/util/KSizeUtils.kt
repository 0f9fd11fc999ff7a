package com.evvivex.tonyshop.util

import android.content.res.Resources

object KSizeUtils {
    /**
     * sp转px
     */
    fun sp2px(spValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.scaledDensity
        // Adds 0.5 before truncating to round: 15 at scale 1.5 gives 23.
        return (spValue * scale + 0.5f).toInt()
    }
}
