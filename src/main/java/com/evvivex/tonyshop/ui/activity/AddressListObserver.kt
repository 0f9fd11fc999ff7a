/*
 * Replaces the owner activity's localAddressList with each list it receives, clearing it first so
 * no earlier entries remain.
 */
package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.data.model.bean.AddressResponse

class AddressListObserver(private val owner: CreateShopAddressActivity) : (ArrayList<AddressResponse>) -> Unit {
    override fun invoke(it: ArrayList<AddressResponse>) {
        owner.localAddressList.clear()
        owner.localAddressList.addAll(it)
    }
}
