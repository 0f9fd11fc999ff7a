/*
 * Finishes the owner activity whenever it is invoked, and ignores the String it receives.
 */
package com.evvivex.tonyshop.ui.activity

class FinishObserver(private val owner: CreateShopAddressActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        owner.finish()
    }
}
