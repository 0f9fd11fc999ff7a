/*
 * Renders each attribute group as its name above a nested, wrapping flexbox list of its child
 * values, which ChildInfoAdapter handles. When a child selection changes, the whole list of groups
 * is passed to OnAllAttrListener, so the caller can read every group's current choice.
 * setOnSelectAttrListener must be called before any child selection happens, because onChange
 * dereferences the listener with !!.
 */
package com.evvivex.tonyshop.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1
import com.evvivex.tonyshop.ext.init

class ShopInfoAdapter : BaseQuickAdapter<ShopDetailBean1.Attr, BaseViewHolder>(
    R.layout.item_shop_info, null
) {

    private var listener: OnAllAttrListener? = null
    override fun convert(helper: BaseViewHolder, item: ShopDetailBean1.Attr) {
        helper.setText(R.id.tv_name, item.attrName)

        // Each time a row is bound it gets a new child adapter and layout manager, so nothing from
        // a previously bound group carries over.
        val adapter = ChildInfoAdapter()
        helper.getView<RecyclerView>(R.id.rv_info).apply {
            // The flexbox layout places the child values left to right, wraps them onto new lines
            // when they run out of width, and centres them vertically within each line.
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.alignItems = AlignItems.CENTER
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            init(flexboxLayoutManager, adapter, false)
        }

        adapter.setOnSelectAttrListener(object : ChildInfoAdapter.OnSelectAttrListener {
            override fun onChange() {
                // Passes the adapter's own data, meaning all groups and not just the row that
                // changed, so the listener sees the full selection state.
                listener!!.onChange(data as ArrayList<ShopDetailBean1.Attr>)
            }
        })
        adapter.setNewInstance(item.childAttrs)

    }

    interface OnAllAttrListener {
        fun onChange(item: ArrayList<ShopDetailBean1.Attr>)
    }

    fun setOnSelectAttrListener(listener: OnAllAttrListener) {
        this.listener = listener
    }
}
