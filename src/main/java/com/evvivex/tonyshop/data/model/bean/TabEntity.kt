/*
 * Adapts a title and two icon values to the CustomTabEntity interface of the tab layout library,
 * whose getters simply return the stored fields.
 */
package com.evvivex.tonyshop.data.model.bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity : CustomTabEntity {
    var title: String = ""
    var selectedIcon = 0
    var unSelectedIcon = 0
    /**
     * Both icon values default to 0 when only a title is given.
     */
    constructor(title: String, selectedIcon: Int = 0, unSelectedIcon: Int = 0) {
        this.title = title
        this.selectedIcon = selectedIcon
        this.unSelectedIcon = unSelectedIcon
    }
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

}
