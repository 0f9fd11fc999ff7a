/*
 * Dialog callback that opens this app's system details settings, so the user can grant a denied
 * permission there.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.blankj.utilcode.util.PermissionUtils
import com.evvivex.tonyshop.ui.popup.SimpleCallBack

class PermissionDeniedCallBack : SimpleCallBack {
    override fun back() {
        PermissionUtils.launchAppDetailsSettings()
    }
}
