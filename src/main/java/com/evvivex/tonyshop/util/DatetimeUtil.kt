/*
 * Date helpers built on SimpleDateFormat with the default locale and time zone; each call makes a
 * new formatter, so no formatter instance is shared between threads.
 */
package com.evvivex.tonyshop.util

import java.text.SimpleDateFormat
import java.util.Date

object DatetimeUtil {

    const val DATE_PATTERN = "yyyy-MM-dd"

    //精确到分钟
    const val DATE_PATTERN_MM = "yyyy-MM-dd HH:mm"

    /**
     * 解析 年-月-日（月、日可不补零，如 2024-3-5）
     */
    fun getCustomTime(date: String): Date = SimpleDateFormat("yyyy-M-d").parse(date)!!

    /**
     * 日期转 yyyy-MM-dd
     */
    fun date2String(date: Date): String = SimpleDateFormat(DATE_PATTERN).format(date)

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    fun formatDate(millis: Long, pattern: String): String = SimpleDateFormat(pattern).format(Date(millis))
}
