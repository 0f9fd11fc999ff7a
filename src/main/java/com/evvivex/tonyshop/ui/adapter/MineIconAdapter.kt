/*
 * Fills each function tile with its title, loads resIcon into the icon through the load extension,
 * and shows or hides the red marker view according to isShow.
 */
package com.evvivex.tonyshop.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.MoreIcon
import com.evvivex.tonyshop.ext.load

class MineIconAdapter : BaseQuickAdapter<MoreIcon, BaseViewHolder>(R.layout.item_mine_function) {
    override fun convert(helper: BaseViewHolder, item: MoreIcon) {
        helper.setText(R.id.tv_title, item.title)
        helper.getView<ImageView>(R.id.iv_icon).load(item.resIcon)
        helper.getView<View>(R.id.v_red).isVisible = item.isShow
    }


}
