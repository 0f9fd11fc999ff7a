/*
 * Formats a countdown in milliseconds as zero-padded hours:minutes:seconds; for example 93,909,000
 * ms is 93909 s, which gives 26:05:09.
 */
package com.evvivex.tonyshop.util

object TimeTools {

    /**
     * 倒计时毫秒数转 时:分:秒（两位补零，小时可超过 24），如 26:05:09
     */
    fun getCountTimeByLong(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
