/*
 * Reads the store record saved as JSON under "storeInfo" in the default MMKV to find the store's
 * city.
 */
package com.evvivex.tonyshop.util

import com.blankj.utilcode.util.GsonUtils
import com.evvivex.tonyshop.data.model.bean.StoreInfo
import com.tencent.mmkv.MMKV

object AppDataUtils {

    fun getCity():String{
        var dataname = "上海市"
        val storeInfo = MMKV.defaultMMKV().decodeString("storeInfo")
        var data = GsonUtils.fromJson(storeInfo, StoreInfo::class.java)
        // If any link in the chain is null, the fallback "上海市" is kept.
        data?.store?.position?.city?.let { dataname = it }
        return dataname

    }
}
