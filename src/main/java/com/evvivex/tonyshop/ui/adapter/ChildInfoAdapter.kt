/*
 * Shows one attribute's option chips and lets at most one be selected at a time. Tapping a chip
 * clears the others, toggles it, redraws the list and then notifies the listener, so the listener
 * reads the new selection state.
 */
package com.evvivex.tonyshop.ui.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1

class ChildInfoAdapter :
    BaseQuickAdapter<ShopDetailBean1.Attr.ChildAttr, BaseViewHolder>(R.layout.item_info) {


    private var listener: OnSelectAttrListener? = null
    fun setOnSelectAttrListener(listener: OnSelectAttrListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: ShopDetailBean1.Attr.ChildAttr) {
        val tvName = helper.getView<AppCompatTextView>(R.id.tv_name)
        tvName.text = item.attrName
        // Selection is shown by background and fake bold text, and both are reset when a chip is
        // unselected because rows are recycled.
        tvName.setBackgroundResource(if (item.isSelect) R.drawable.shape_f1_15 else R.drawable.shape_f3_15)
        tvName.setTextColor(
            Color.parseColor(if (!item.disClick) "#FF171717" else "#CDCDCD")
        )
        tvName.isEnabled = !item.disClick
        if (item.isSelect) {
            tvName.paint.isFakeBoldText = true
        } else {
            tvName.paint.isFakeBoldText = false
        }
        helper.itemView.setOnClickListener {
            data.forEachIndexed { index, attr ->
                if (index != helper.adapterPosition)
                    attr.isSelect = false
            }
            // Tapping an already selected chip deselects it, leaving none selected.
            item.isSelect = !item.isSelect
            notifyDataSetChanged()
            if (null != listener) {
                listener!!.onChange()
            }

        }


    }

    interface OnSelectAttrListener {
        fun onChange()
    }

}
