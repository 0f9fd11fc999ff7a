/*
 * Checks the income screens after the test backend settles the demo merchant's bills: the total,
 * the list of records and one record's detail. Each bill is 38.00 less 2.28, which is 35.72, and
 * two of them give the 71.44 total. The account line shows the last four digits of the card that
 * workbench binds.
 */
package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.Backend.DEMO_PHONE
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IncomeTest : AppTest() {
    @Test
    fun incomeShowsTotalBillsAndDetail() {
        // Yesterday's seeded bill and one of today, both of a 38.00 coupon less 2.28 service fee, paid to the card.
        Backend.addCoupons(DEMO_PHONE, 1, used = true)
        workbench()
        Backend.settleBills(DEMO_PHONE)
        host.tap("tv_shouyjl")
        assertTrue(host.screen(), host.waitFor { it.isOn<ShouyjlActivity>() && it.text("tv_income_total").endsWith("71.44") })
        host.tap("img_detail")
        assertTrue(host.screen(), host.waitFor { it.isOn<IncomeRecordActivity>() && it.find("rv_records@0") != null })
        // Only one record is listed, and it is dated today.
        assertEquals(1, host.listSize("rv_records"))
        assertEquals(listOf("精剪造型券", "+35.72", "已入账", LocalDate.now().toString()),
            listOf("tv_name", "tv_price", "tv_status", "tv_time").map { host.text("rv_records@0/$it") })
        host.tap("rv_records@0")
        assertTrue(host.screen(), host.waitFor { it.isOn<IncomeRecordDetailActivity>() && it.text("tv_status") == "已入账" })
        assertEquals(listOf("精剪造型券", "+35.72", "银行卡（3446）", LocalDate.now().toString(), "实际到账金额"),
            listOf("tv_name", "tv_income_price1", "tv_collection_account", "tv_pay_date", "tv_profit_price_title").map { host.text(it) })
    }
}
