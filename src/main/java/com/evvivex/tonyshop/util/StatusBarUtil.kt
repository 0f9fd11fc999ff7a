/*
 * Wraps utilcode BarUtils for status bar styling: immersive sets the bar colour and switches to
 * dark icons when that colour is light, darkMode toggles the icon tone directly, and the height
 * also comes from BarUtils.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils

object StatusBarUtil {

    /**
     * 沉浸式：页面画到状态栏下面（调用处给标题栏加状态栏高度的上边距），状态栏为 color，
     * 浅色时用深色图标
     */
    fun immersive(activity: Activity, color: Int) {
        BarUtils.setStatusBarColor(activity, color)
        BarUtils.setStatusBarLightMode(activity, ColorUtils.isLightColor(color))
    }

    /**
     * 状态栏深色图标（浅色背景时用），dark 为 false 时恢复浅色图标
     */
    fun darkMode(activity: Activity, dark: Boolean = true) {
        BarUtils.setStatusBarLightMode(activity, dark)
    }

    /**
     * 状态栏高度（px）
     */
    fun getStatusBarHeight(context: Context?): Int = BarUtils.getStatusBarHeight()
}
