/*
 * Parses the address JSON array into AddressResponse objects with Gson; null input, blank input or
 * a null parse result all give an empty list, never null.
 */
package com.evvivex.tonyshop.util

import com.blankj.utilcode.util.GsonUtils
import com.evvivex.tonyshop.data.model.bean.AddressResponse

object JsonParseUtil {

    /**
     * 解析本地省市区数据（address.json，省-市-区逐级放在 child 里）
     */
    fun getLocalAddress(json: String?): ArrayList<AddressResponse> {
        if (json.isNullOrBlank()) return arrayListOf()
        return GsonUtils.fromJson<ArrayList<AddressResponse>>(json, GsonUtils.getListType(AddressResponse::class.java)) ?: arrayListOf()
    }
}
