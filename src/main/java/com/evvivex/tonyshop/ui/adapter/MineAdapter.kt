/*
 * Builds rows that each hold a four-column grid of MineIconAdapter icons taken from the row's
 * child list. A tap on an icon is forwarded to the registered listener together with the row's
 * position.
 */
package com.evvivex.tonyshop.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.MineMoreBean
import com.evvivex.tonyshop.ext.init

class MineAdapter : BaseQuickAdapter<MineMoreBean, BaseViewHolder>(R.layout.item_mine) {

    private var mMoreIconChildClickListener: MoreIconChildClickListener? = null

    fun setmMoreIconChildClickListener(listener: MoreIconChildClickListener) {
        this.mMoreIconChildClickListener = listener
    }

    interface MoreIconChildClickListener {
        fun selected(childPosition: Int, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: MineMoreBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_mine)
        // A fresh inner adapter is created on every bind, so a recycled row shows only the bound
        // item's icons.
        val mMoreIconAdapter = MineIconAdapter()
        recyclerView.init(GridLayoutManager(recyclerView.context,4), mMoreIconAdapter, false)
        mMoreIconAdapter.setNewInstance(item.child)
        // The listener is force-unwrapped, so setmMoreIconChildClickListener must be called before
        // any icon is tapped; selected receives the icon index first, then the row.
        mMoreIconAdapter.setOnItemClickListener { adapter, view, position ->
            mMoreIconChildClickListener!!.selected(position, helper.adapterPosition)
        }
    }
}
