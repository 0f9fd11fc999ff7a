/*
 * BaseQuickAdapter over plain strings that binds each one as the tv_name text of an item_about
 * row.
 */
package com.evvivex.tonyshop.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R

/**
 * 关于我们的条目，每行一个标题。
 */
class AboutAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_about, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
