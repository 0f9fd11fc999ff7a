/*
 * Drives the demo merchant's bank card flow through the running app and checks both the screens
 * and the card number the test backend stores. The first test binds a card, reopens it from the
 * mine tab, changes it and unbinds it, so each step depends on the state the step before left
 * behind. The second test reaches the bind form through the workbench gate and feeds it one bad
 * field at a time.
 */
package com.evvivex.tonyshop.ui.activity

import android.widget.TextView
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.Backend.DEMO_PHONE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BankCardTest : AppTest() {
    /**
     * Types each id/value pair in order and returns the same host through apply, so a tap can be
     * chained after it.
     */
    private fun AppHost.fill(vararg fields: Pair<String, String>) = apply { fields.forEach { (id, v) -> type(id, v) } }
    private fun AppHost.okEnabled() = view("tv_ok").isEnabled
    /**
     * Null when the id finds nothing or finds a view that is not a TextView, so assertEquals fails
     * against the expected message.
     */
    private fun AppHost.hint(id: String) = (find(id) as? TextView)?.text?.toString()

    private fun openFromMine() {
        host.tap("rb_mine").tap("text:银行卡")
        assertTrue(host.screen(), host.waitFor { !it.isOn<MainActivity>() })
    }

    @Test
    fun cardIsBoundShownChangedAndUnbound() {
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        openFromMine()
        assertTrue(host.screen(), host.isOn<UnbindBankActivity>())
        host.fill("et_name" to "王小明", "et_id_card" to "110101199003074518", "et_phone" to "13800138000",
            "et_bank" to "6222020200112233441").tap("tv_ok")
        // A card number failing its check digit: refused before any call.
        assertEquals("银行卡格式不正确，请重新输入", host.hint("tv_bank_check"))
        assertTrue(host.isOn<UnbindBankActivity>() && Backend.bankCard(DEMO_PHONE).isEmpty())
        // The same number with a valid last digit, typed with spaces; the stored value checked
        // next has no spaces, and the screen shows its last four digits, 3446.
        host.type("et_bank", "6222 0202 0011 2233 446").tap("tv_ok")
        assertTrue(host.screen(), host.waitFor { it.isOn<BankActivity>() && it.text("tv_bank") == "3446" })
        assertEquals("6222020200112233446", Backend.bankCard(DEMO_PHONE))
        // With a card bound the mine tab opens the card screen.
        while (!host.isOn<MainActivity>()) host.back()
        openFromMine()
        assertTrue(host.screen(), host.waitFor { it.isOn<BankActivity>() && it.text("tv_bank") == "3446" })
        // Change it.
        host.tap("tv_changebind").tap("tv_confirm")
        assertTrue(host.screen(), host.isOn<ChangeBankActivity>())
        // The bound name 王小明 comes back masked, with every character but the last replaced by an
        // asterisk.
        assertEquals("**明", host.text("tv_name"))
        host.type("et_bank", "6217001234567890123")
        // The ...123 number differs from the accepted ...122 only in its last digit, so the change
        // button stays off for it.
        assertFalse(host.view("tv_okchange").isEnabled)
        host.type("et_bank", "6217001234567890122").tap("tv_okchange")
        assertTrue(host.screen(), host.waitFor { it.isOn<BankActivity>() && it.text("tv_bank") == "0122" })
        assertEquals("6217001234567890122", Backend.bankCard(DEMO_PHONE))
        // Unbind it: the status goes back to a known identity without a card.
        host.tap("tv_unbind").tap("tv_confirm")
        assertTrue(host.screen(), host.waitFor { it.isOn<UnbindBankActivity>() })
        assertEquals("", Backend.bankCard(DEMO_PHONE))
        while (!host.isOn<MainActivity>()) host.back()
        openFromMine()
        assertTrue(host.screen(), host.isOn<UnbindBankActivity>() && host.text("et_name") == "**明")
    }

    @Test
    fun bindFormChecks() {
        // The workbench gate sends a merchant without a card to the bind form.
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        host.settle(1000).tap("tv_shumyq")
        assertTrue(host.screen(), host.find("text:请先绑定银行卡才能使用该功能哦～") != null)
        host.tap("tv_right")
        assertTrue(host.screen(), host.isOn<UnbindBankActivity>())
        val valid = arrayOf("et_name" to "王小明", "et_id_card" to "11010119900307451X", "et_phone" to "13800138000", "et_bank" to "6228480012345678903")
        assertTrue(host.fill(*valid).okEnabled())
        // Each row gives the field, a bad value, the hint view and the expected message,
        // destructured from a list. The valid values are refilled after each row, so only one
        // field is wrong at a time.
        for ((field, bad, hint, message) in listOf(
            listOf("et_name", "", "tv_name_check", "姓名不能为空"),
            listOf("et_id_card", "", "tv_id_card_check", "身份证号不能为空"),
            listOf("et_id_card", "11010119900307451", "tv_id_card_check", "身份证号格式不正确，请重新输入"),
            listOf("et_phone", "1380013800", "tv_phone_check", "手机号格式不正确，请重新输入"),
            listOf("et_bank", "", "tv_bank_check", "银行卡号不能为空"),
            listOf("et_bank", "62284800123456", "tv_bank_check", "银行卡格式不正确，请重新输入"),
            listOf("et_bank", "6228480012345678904", "tv_bank_check", "银行卡格式不正确，请重新输入"),
        )) {
            host.type(field, bad)
            assertEquals(field + "=" + bad, message, host.hint(hint))
            assertFalse(field + "=" + bad, host.okEnabled())
            host.fill(*valid)
        }
        assertTrue(host.okEnabled())
    }
}
