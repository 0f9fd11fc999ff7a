/*
 * Creates a store as a new merchant through the app's form, then checks what the test backend
 * saved. The happy path picks a map point, adds three landscape photos, chooses a region and ticks
 * the agreement before submitting. It then goes on through the reservation H5 page and the bank
 * form back to home. The second test checks which missing or wrong input each submit refuses.
 * Photos are blank JPEGs written to a TemporaryFolder, which JUnit deletes after each test.
 */
package com.evvivex.tonyshop.ui.activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class CreateShopTest : AppTest() {
    @get:Rule val tmp = TemporaryFolder()
    private val phone = "13900001111"

    /**
     * Width comes before height, so the default 64×48 is landscape, the shape the photo slots
     * accept; 48×64 is refused further down.
     */
    private fun photo(name: String, w: Int = 64, h: Int = 48): File =
        tmp.newFile(name).also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", it) }

    /**
     * Taps the photo slot at that index, picks the gallery option and answers with the given file.
     */
    private fun addPhoto(slot: Int, file: File) {
        host.tap("rv_photo@$slot").tap("tv_select_gallery").answerOutside(file)
    }

    @Test
    fun newMerchantCreatesShop() {
        signIn(phone)
        assertTrue(host.screen(), host.isOn<CreateShopActivity>())
        // The place on the map: a tap opens the picker, a drag moves it; the backend names the point.
        host.touch("map", 50f to 50f)
        assertTrue(host.screen(), host.isOn<ChooseMapActivity>())
        host.touch("map", 100f to 100f, 120f to 110f, 140f to 120f, 160f to 130f)
        host.tap("rv_address@0/tv_ok")
        assertTrue(host.screen(), host.isOn<CreateShopActivity>())
        // The point's address arrives without a province, hence the leading dash; picking the
        // region below fills it in.
        assertEquals("-北京市-东城区", host.text("tv_address"))
        addPhoto(0, photo("front.jpg"))
        assertTrue(host.waitFor { it.find("rv_photo@0/iv_delete") != null })
        addPhoto(1, photo("inside.jpg"))
        assertTrue(host.waitFor { it.find("rv_photo@1/iv_delete") != null })
        addPhoto(2, photo("desk.jpg"))
        assertTrue(host.waitFor { it.find("rv_photo@2/iv_delete") != null })
        host.type("et_store_name", "托你新店")
        host.tap("ll_city").wheel("wl_province", -1).tap("tv_verify")
        assertEquals("北京市-北京市-东城区", host.text("tv_address"))
        host.type("et_address_detail", "东直门南大街1号").tap("tv_okchange")
        // Without the agreement ticked, the submit is refused with a toast and no store is
        // created.
        assertEquals("请阅读并同意相关协议", lastToast())
        assertFalse(Backend.hasStore(phone))
        host.tap("iv_check").tap("tv_okchange")

        // The reservation setup page opens; its bindBank event leads to the bank card form, then home.
        assertTrue(host.screen(), host.waitFor { it.top is H5Activity })
        assertEquals("pages-shopkeeper/booking-management/setting/new", host.top!!.intent.getStringExtra("page"))
        // Delivers the page's bindBank event with isShop set to YES.
        host.h5("bindBank", JSONObject(mapOf("isShop" to "YES")))
        assertTrue(host.screen(), host.isOn<UnbindBankActivity>())
        host.tap("img_back")
        assertTrue(host.screen(), host.waitFor { it.isOn<MainActivity>() })
        assertEquals("托你新店", host.text("tv_store_name"))

        val store = JSON.parseObject(Backend.store(phone))
        assertEquals("托你新店", store.getString("name"))
        val position = store.getJSONObject("position")
        assertEquals(listOf("北京市", "北京市", "东城区", "东直门南大街1号"),
            listOf("province", "city", "county", "detail").map { position.getString(it) })
        // File types 1, 2 and 3 follow the three slots filled above, in the same order.
        assertEquals(listOf(1, 2, 3), store.getJSONObject("album").getJSONArray("files").map { (it as JSONObject).getIntValue("type") })
    }

    @Test
    fun createShopChecks() {
        signIn(phone)
        // An untouched form: the name is checked first.
        host.tap("tv_okchange")
        assertEquals("请填写店铺名称", lastToast())
        assertFalse(Backend.hasStore(phone))
        // The button opens only once name, region and detail are all given (checked on each text change).
        host.type("et_store_name", "托你新店")
        assertFalse(host.view("tv_okchange").isEnabled)
        // Confirming the region picker without turning a wheel still sets a region.
        host.tap("ll_city").tap("tv_verify")
        host.type("et_address_detail", "世纪大道100号")
        assertTrue(host.view("tv_okchange").isEnabled)
        // The three required photos are missing.
        host.tap("tv_okchange")
        assertEquals("请上传符合要求的店铺照片", lastToast())
        assertFalse(Backend.hasStore(phone))
        // Clearing the name alone turns the button off again.
        host.type("et_store_name", "")
        assertFalse(host.view("tv_okchange").isEnabled)
        // A portrait photo is refused in its slot.
        addPhoto(0, photo("tall.jpg", 48, 64))
        assertEquals("请上传横版照片", host.text("rv_photo@0/tv_format"))
    }
}
