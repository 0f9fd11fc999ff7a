/*
 * Converts money between yuan and fen (1 yuan = 100 fen) as strings or numbers, formats fen with
 * thousands separators, and limits EditText input to two decimals. Most conversions go through
 * BigDecimal to avoid floating-point error. The string yuan-to-fen path instead works on
 * characters, cutting extra decimals rather than rounding. No state is kept except the shared fen
 * pattern.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.text.Regex

object AmountUtil {

    /**
     * 元转换成分
     * 将以元为单位的转换为分（乘 100）。
     * 将以元为单位的 String 类型的金额转换为以分为单位的金额。
     *
     * @param amount String 型
     */
    fun changeY2F(amount: String): String {
        // Once currency signs and commas are removed, the digits after the dot pick the case: "12"
        // becomes 1200, "12." becomes 1200, "12.3" becomes 1230, and "12.345" becomes 1234 because
        // the extra digit is cut, not rounded.
        var currency = amount.replace("\\$|\\￥|\\,".toRegex(), "") //处理包含, ￥ 或者$的金额
        var index = currency.indexOf(".")
        var length = currency.length
        var ret: Long
        if (index == -1) {
            ret = (currency + "00").toLong()
        } else if (length - index >= 3) {
            ret = (currency.substring(0, index + 3).replace(".", "")).toLong()
        } else if (length - index == 2) {
            ret = (currency.substring(0, index + 2).replace(".", "") + "0").toLong()
        } else {
            ret = (currency.substring(0, index + 1).replace(".", "") + "00").toLong()
        }
        return ret.toString()
    }

    fun changeY2F(amount: Long): String {
        // The input is read as yuan, so 5 gives "500".
        return BigDecimal.valueOf(amount).multiply(BigDecimal(100)).toString()
    }

    fun subtract(bill: String,money:String): String {
        return BigDecimal(bill).subtract(BigDecimal(money)).toString()
    }

    /**
     * 将分为单位的转换为元 （除100）
     *
     * @param amount
     */

    fun changeF2Y(amount: String): String {
        // Rounds half up to two places, so "12345" gives "123.45" and "5" gives "0.05".
        return BigDecimal(amount).divide(BigDecimal("100"), 2, RoundingMode.HALF_UP).toString()
    }

    /**
     * 以分为单位的String Money
     * @param amount Long money
     * @throws Exception
     */
    @Throws(Exception::class)
    fun changeF2Y(amount: Long): String {
        if (!CURRENCY_FEN_REGEX.matches(amount.toString())) {
            throw Exception("金额格式有误")
        }

        var amountStr = amount.toString()
        var flag = 0
        var amString = StringBuffer()
        if (amountStr[0].toString() == "-") {
            //处理负数
            flag = 1
            amountStr = amountStr.substring(1)
        }
        // The cases pad to two decimals: 5 gives "0.05", 45 gives "0.45", and -5 gives "-0.05"
        // through the sign flag.
        if (amountStr.length == 1) {
            amString.append("0.0").append(amountStr)
        } else if (amountStr.length == 2) {
            amString.append("0.").append(amountStr)
        } else {
            var intPart = amountStr.substring(0, amountStr.length - 2) //整数部分
            var i = 1
            // Digits are added right to left, with a comma before every fourth, seventh and so on.
            // Then the buffer is reversed: intPart "1234" builds "432,1", which becomes "1,234",
            // so 123456 gives "1,234.56".
            while (i <= intPart.length) {
                if ((i - 1) % 3 == 0 && i != 1) {
                    amString.append(",") //处理千位分隔符
                }
                amString.append(intPart.substring(intPart.length - i, intPart.length - i + 1))
                i++
            }
            amString = amString.reverse().append(".").append(amountStr.substring(amountStr.length - 2))
        }
        return if (flag == 1) "-$amString" else amString.toString()
    }

    fun changeF2Y(context: Context, amount: String): String {
        // A malformed string shows a toast and gives an empty result.
        if (!CURRENCY_FEN_REGEX.matches(amount)) {
            KToastUtil.showShort("金额格式有误")
            return ""
        }

        // Dividing by 100 always ends, so no scale is needed and trailing zeros are dropped: "150"
        // gives "1.5" and "100" gives "1".
        return BigDecimal.valueOf(amount.toLong()).divide(BigDecimal(100)).toString()
    }

    /**
     * Used with matches(), so the whole string must be an optional minus and then at least one
     * digit; "", "1.5" and "1,000" are rejected.
     */
    val CURRENCY_FEN_REGEX = Regex("\\-?[0-9]+")



    /**
     * 限制两位小数
     */
    fun limitTwoDecimal(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val temp = editable.toString()
                val posDot = temp.indexOf(".")
                // Nothing is trimmed with no dot or a leading dot.
                if (posDot <= 0) return
                // Only the third decimal character is deleted. That edit fires afterTextChanged
                // again, so pasted "1.23456" is cut down step by step to "1.23".
                if (temp.length - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    fun amountConversion(money: String?) :Int{
        // Null or empty gives 0. Otherwise toInt drops the fraction, so "12.345" gives 1234.
        return if (money.isNullOrEmpty()){
            0
        }else{
            BigDecimal(money).multiply(BigDecimal("100")).toInt()
        }
    }

}
