/*
 * Shows a text view with clickable spans matched by custom patterns, sending each clicked item to
 * the caller's callback.
 */
package com.evvivex.tonyshop.util

import android.view.View

import com.evvivex.tonyshop.ui.view.autolink.AutoLinkItem
import com.evvivex.tonyshop.ui.view.autolink.AutoLinkTextView
import com.evvivex.tonyshop.ui.view.autolink.MODE_CUSTOM

object AutoLinkHerfManager {
    fun setContent(
        content: String?,
        autoLinkTextView: AutoLinkTextView,
        cusMode: ArrayList<String>,
        listener: (AutoLinkItem) -> Unit
    ) {
        // Null or empty content returns at once, so the view's visibility and old text stay
        // unchanged.
        if (content.isNullOrEmpty()) return
        autoLinkTextView.visibility = View.VISIBLE
        autoLinkTextView.addAutoLinkMode(
            MODE_CUSTOM(cusMode))
        autoLinkTextView.text = content
        autoLinkTextView.onAutoLinkClick { listener.invoke(it) }
    }

}
