package com.evvivex.tonyshop.data.model.bean

/**
 * 门店信息（GET store），以 JSON 存入 MMKV 的 "storeInfo"。门店在 store 之下；位置沿用
 * ShopAddressInfoBean.Position。shopkeeper 是店主的用户 ID（IM 和统计的登录 ID）。
 */
data class StoreInfo(
    var store: Store
) {
    data class Store(
        var name: String,
        var no: String,
        var shopkeeper: String,
        var albumHint: Boolean,
        var position: ShopAddressInfoBean.Position?
    )
}
