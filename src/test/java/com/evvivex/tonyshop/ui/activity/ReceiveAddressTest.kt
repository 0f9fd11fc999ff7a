/*
 * Exercises the receive-address screens through the app host: the edit form's validation toasts,
 * adding two addresses, editing one into the default and deleting the other. Helpers turn the
 * latest toast into one string and the list into names, with "*" marking the default row, so each
 * step can be compared against a plain list.
 */
package com.evvivex.tonyshop.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvivex.tonyshop.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ReceiveAddressTest : AppTest() {
    private fun toast(): String {
        // Walks the toast's view tree depth first and joins the text of every TextView, so a
        // custom toast layout reads as one string.
        fun texts(v: View): String = if (v is TextView) v.text.toString()
            else if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""
        // Throws if no toast has been shown, because of the non-null assertion on its view.
        return texts(ShadowToast.getLatestToast().view!!).trim()
    }

    /**
     * Only the first three rows are read, and indices without a row are dropped; for example, two
     * rows where the first is the default give [name*, name].
     */
    private fun rows() = (0..2).mapNotNull { i -> host.find("rv_address@$i/tv_name")?.let { (it as TextView).text.toString() + (if (host.find("rv_address@$i/tv_default") != null) "*" else "") } }

    private fun save(name: String, mobile: String, detail: String, default: Boolean = false) {
        host.type("et_name", name).type("et_mobile", mobile)
        // Tapping the text first turns it back into an editable field.
        if (host.find("et_address_detail") == null) host.tap("tv_address_detail") // a saved detail shows as text until tapped
        host.type("et_address_detail", detail)
        if (default) host.tap("cb_default")
        host.tap("tv_save")
        // save returns only once the list is back on top with at least one row.
        assertTrue(host.screen(), host.waitFor { it.isOn<ReceiveAddressActivity>() && it.find("rv_address@0") != null })
    }

    @Test
    fun addsEditsAndDeletesAddresses() {
        assertTrue(host.screen(), signIn().waitFor { it.isOn<MainActivity>() })
        host.tap("rb_shopping").tap("iv_shop_mine").tap("text:收货地址")
        assertTrue(host.screen(), host.waitFor { it.find("text:暂无收货地址") != null })
        host.tap("fl_add").tap("tv_save")
        // Validation goes field by field: the name first, then the mobile, where a ten-digit
        // number is rejected too, then the detail, with one more field filled before each tap.
        assertEquals("请输入收件人姓名", toast())
        host.type("et_name", "李四").tap("tv_save")
        assertEquals("请填写正确的手机号", toast())
        host.type("et_mobile", "1391234567").tap("tv_save")
        assertEquals("请填写正确的手机号", toast())
        host.type("et_mobile", "13912345678").tap("tv_save")
        assertEquals("请输入详细地址", toast())
        host.tap("tv_address")
        // The wheel indexes choose the province and the city; the district is left at the wheel's
        // first entry, as the text below shows.
        host.wheel("wl_province", 3).wheel("wl_city", 1).tap("tv_verify")
        assertEquals("广东省-深圳市-福田区", host.text("tv_address"))
        save("李四", "13912345678", "深南大道1号")
        assertEquals("广东省深圳市福田区深南大道1号", host.text("rv_address@0/tv_address"))

        host.tap("fl_add")
        save("王五", "13612345678", "南京西路1266号", default = true)
        // The new default goes to the top, above the earlier address.
        assertEquals(listOf("王五*", "李四"), rows())

        host.tap("rv_address@1/tv_update")
        assertEquals("编辑收货地址", host.text("tv_title"))
        save("李四四", "13912345678", "深南大道2号", default = true)
        // Making the edited row the default moves it to the top and takes the mark off the other
        // row.
        assertEquals(listOf("李四四*", "王五"), rows())
        assertEquals("广东省深圳市福田区深南大道2号", host.text("rv_address@0/tv_address"))

        // tv_right is tapped twice, once on the edit page and once more for the step that follows;
        // after that only the edited default is left.
        host.tap("rv_address@1/tv_update").tap("tv_right").tap("tv_right")
        assertTrue(host.screen(), host.waitFor { it.isOn<ReceiveAddressActivity>() && rows() == listOf("李四四*") })
    }
}
