/*
 * Glide request listener that finishes a platform-message notification once its cover image has
 * resolved, whether or not loading succeeded. The caller builds the RemoteViews, channel,
 * PendingIntent and id. On success the cover bitmap is written into the RemoteViews first. Both
 * paths then go through notifyMessage, which shows the notification and then posts a
 * RefreshMainMessageEvent.
 */
package com.evvivex.tonyshop.ui.activity

import android.app.PendingIntent
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.event.RefreshMainMessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * 平台消息的封面图加载完后发出本地通知（自定义布局 view_message_platform），并刷新未读角标；
 * 封面加载失败时不带封面照常通知。
 */
class MessageImageListener(
    private val notifyId: Int,
    private val channelConfig: NotificationUtils.ChannelConfig,
    private val pendingIntent: PendingIntent,
    private val remoteViews: RemoteViews
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // The bitmap must be in the RemoteViews before notifyMessage, because the notification is
        // built from this same RemoteViews.
        remoteViews.setImageViewBitmap(R.id.img_cover, resource.toBitmap())
        notifyMessage()
        // Returning false leaves Glide free to deliver the drawable to its target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // The failure path notifies with the RemoteViews as the caller built them, without a
        // cover.
        notifyMessage()
        return false
    }

    private fun notifyMessage() {
        // Notifying again with the same notifyId replaces that notification rather than adding a
        // second one.
        NotificationUtils.notify(notifyId, channelConfig) { builder ->
            builder.setSmallIcon(R.mipmap.ic_logo)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
        }
        EventBus.getDefault().post(RefreshMainMessageEvent())
    }
}
