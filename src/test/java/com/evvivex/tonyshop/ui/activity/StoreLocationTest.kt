/*
 * Changes the store's location by the route the store web page takes. The page's editStoreMap
 * call, carrying the saved store JSON, opens the native address form; a map touch opens the map
 * chooser, a drag and a tap on the first result set a new point, and the region picker and a
 * street entry complete the form. Saving returns to the web page, and the backend's stored
 * position is compared before and after.
 */
package com.evvivex.tonyshop.ui.activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreLocationTest : AppTest() {
    /**
     * Parses the backend's store JSON on each call, so it always reflects the last save.
     */
    private fun position() = JSON.parseObject(Backend.store(Backend.DEMO_PHONE)).getJSONObject("position")

    @Test
    fun editStoreLocation() {
        signIn()
        assertTrue(host.waitFor { it.isOn<MainActivity>() })
        host.tap("rb_mine").tap("text:店铺信息")
        assertTrue(host.screen(), host.waitFor { it.top is H5Activity })
        // The store page sends the store it shows with editStoreMap.
        host.h5("editStoreMap", JSONObject(mapOf("result" to JSON.parseObject(Backend.store(Backend.DEMO_PHONE)))))
        assertTrue(host.screen(), host.isOn<CreateShopAddressActivity>())
        assertEquals("上海市-上海市-静安区", host.text("tv_address"))
        val before = position()

        // A new point on the map, the district from the region picker, a new street address.
        host.touch("map", 50f to 50f)
        assertTrue(host.screen(), host.isOn<ChooseMapActivity>())
        // Several points in one touch form a drag that moves the map, so a different point gets
        // chosen; the longitude check at the end depends on it.
        host.touch("map", 100f to 100f, 130f to 110f, 160f to 120f, 190f to 130f)
        host.tap("rv_address@0/tv_ok")
        assertTrue(host.screen(), host.isOn<CreateShopAddressActivity>())
        // The region picker is confirmed without turning; the next assertion shows the district it
        // falls on.
        host.tap("ll_city").tap("tv_verify")
        assertEquals("上海市-上海市-浦东新区", host.text("tv_address"))
        host.type("et_address_detail", "世纪大道100号").tap("tv_save")
        assertTrue(host.screen(), host.waitFor { it.top is H5Activity })

        val after = position()
        assertEquals(listOf("上海市", "上海市", "浦东新区", "世纪大道100号"),
            listOf("province", "city", "county", "detail").map { after.getString(it) })
        // Only the longitude is compared; latitude is left unchecked.
        assertNotEquals(before.getString("lon"), after.getString("lon"))
    }
}
