/*
 * Phone-number helpers: a format check for mainland mobile numbers, plus masking delegated to
 * ComUtils.
 */
package com.evvivex.tonyshop.util

object BasicUtil {

    /**
     * 大陆手机号：1 开头，第二位 3～9，共 11 位数字
     */
    fun isMobileNO(mobile: String?): Boolean = mobile != null && Regex("1[3-9]\\d{9}").matches(mobile)

    /**
     * 手机号中间四位打码，如 138****1234
     */
    fun replaceNum(num: String): String = ComUtils.phoneMask(num)
}
