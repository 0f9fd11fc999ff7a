/*
 * Binds platform announcements into rows with a main title, an optional subtitle, a formatted
 * creation time and a cover image loaded through KImageUtils.
 */
package com.evvivex.tonyshop.ui.adapter.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.im.MessagePlatformBean
import com.evvivex.tonyshop.util.DatetimeUtil
import com.evvivex.tonyshop.util.KImageUtils

class MessagePlatformAdapter(data: ArrayList<MessagePlatformBean>) :
    BaseQuickAdapter<MessagePlatformBean, BaseViewHolder>(R.layout.item_message_platform, data) {
    override fun convert(holder: BaseViewHolder, item: MessagePlatformBean) {
        val content = item.data.content

        // The subtitle view is hidden when the text is null or blank, but the text is still set on
        // it.
        holder.setGone(R.id.tv_sub_title, content.subtitle.isNullOrBlank())
            .setText(R.id.tv_sub_title,content.subtitle)
            .setText(R.id.tv_title, content.mainTitle)
            .setText(
                R.id.tv_time,
                DatetimeUtil.formatDate(item.createTime, DatetimeUtil.DATE_PATTERN_MM)
            )

        val coverPlanUrl = content.coverPlanUrl
        // A null or blank cover URL is passed on as an empty string, so the loader never receives
        // null.
        KImageUtils.loadImage(context, if (coverPlanUrl.isNullOrBlank()) "" else coverPlanUrl, holder.getView<ImageView>(R.id.img_pic))
    }
}
