/*
 * Shows a selectable list of reasons with check icons and reports each selection change to a
 * listener. In single mode, tapping a row clears every other row, toggles the tapped one and
 * redraws the whole list.
 */
package com.evvivex.tonyshop.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.LogoutShopBean

class CancelShopAdapter :
    BaseQuickAdapter<LogoutShopBean, BaseViewHolder>(R.layout.item_shop_reason) {

    private var onCanSubListener: OnCanSubListener? = null
    private var isSingle = true
    fun setonCanSubListener(listener: OnCanSubListener) {
        this.onCanSubListener = listener
    }

    interface OnCanSubListener{
        fun canSub(isSub: Boolean,needInPut :Boolean,content: LogoutShopBean)
    }
    override fun convert(helper: BaseViewHolder, item: LogoutShopBean) {
        helper.setBackgroundResource(
            R.id.iv_check,
            if (item.isSelect) R.mipmap.ic_login_selected else R.mipmap.ic_login_unselected
        )

        helper.setText(R.id.tv_name, item.title)


        // The listener must be set before any tap, since it is dereferenced with !!.
        helper.itemView.setOnClickListener {
            //单选
            if (isSingle){
                data.forEachIndexed { index, logoutShopBean ->
                    if (index!= helper.adapterPosition)
                        logoutShopBean.isSelect = false
                }
            }
            item.isSelect = !item.isSelect
            notifyDataSetChanged()
            var findIndex = false
            // The listener is called once for each selected row, and the last-row flag is true
            // only when the final entry is selected. With nothing selected, it gets false flags
            // and an empty bean.
            data.forEachIndexed { index, logoutShopBean ->
                if (logoutShopBean.isSelect){
                    findIndex = true
                    onCanSubListener!!.canSub(index != data.size ,index == data.size - 1,data[index])
                }
            }
            if (!findIndex){
                onCanSubListener!!.canSub(false, false,LogoutShopBean() )
            }
        }

    }


}
