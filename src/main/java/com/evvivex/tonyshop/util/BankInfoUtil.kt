package com.evvivex.tonyshop.util

object BankInfoUtil {

    /**
     * 校验银行卡号：15～19 位数字，末位校验码符合 Luhn 算法
     */
    fun checkBankCard(cardNo: String): Boolean {
        if (!Regex("\\d{15,19}").matches(cardNo)) return false
        var sum = 0
        // From the right, every second digit is doubled; a two-digit result counts as its digit sum.
        cardNo.reversed().forEachIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            sum += if (d > 9) d - 9 else d
        }
        return sum % 10 == 0
    }
}
