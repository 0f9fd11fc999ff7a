package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginResponseBeanTest {
    /** The login is kept as a Parcelable (login_token), so every field must survive a parcel. */
    @Test
    fun parcelRoundTripKeepsTheLogin() {
        val bean = LoginResponseBean("access", "1700000000", "1800000000", "refresh", created = true, hasStore = false)
        val parcel = Parcel.obtain()
        bean.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val creator = LoginResponseBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<LoginResponseBean>
        val back = creator.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(bean, back)
    }
}
