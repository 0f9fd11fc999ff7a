/*
 * Instant-messaging callback that asks MainActivity to recount unread messages after a successful
 * mark-as-read; errors are ignored.
 */
package com.evvivex.tonyshop.ui.activity

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 标记已读成功后刷新首页的未读角标。
 */
class MarkReadCallback(private val owner: MainActivity) : V2TIMCallback {
    override fun onSuccess() {
        owner.refreshMessageAmount()
    }

    override fun onError(code: Int, desc: String?) {
    }
}
