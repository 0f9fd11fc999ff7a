// Stand-in for JetpackMvvm's dp2px (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.View

/** [dpValue] dp in pixels, rounded. */
fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun View.dp2px(dpValue: Int): Int = context.dp2px(dpValue)
