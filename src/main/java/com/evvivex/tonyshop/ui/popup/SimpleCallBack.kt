/*
 * A functional interface, so a Kotlin lambda with no parameters and no result can be passed
 * wherever it is expected.
 */
package com.evvivex.tonyshop.ui.popup

fun interface SimpleCallBack {
    /**
     * 不带返回值
     */
    fun back();
}
