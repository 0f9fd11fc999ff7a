/*
 * Binds menu entries as an icon and a title, each followed by a divider view v_line whose style
 * depends on the row's position. The second-to-last row gets an 8dp-tall full-width #F3F3F3 band.
 * Every other row gets a zero-height divider with a 16dp left inset in #E7E7E7.
 */
package com.evvivex.tonyshop.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ShopMineIcon
import com.evvivex.tonyshop.ext.load
import me.hgj.jetpackmvvm.ext.util.dp2px

class ShopMineAdapter : BaseQuickAdapter<ShopMineIcon, BaseViewHolder>(
    R.layout.item_shop_mine, null
) {

    override fun convert(helper: BaseViewHolder, item: ShopMineIcon) {

        helper.setText(R.id.tv_name, item.title)
        helper.getView<AppCompatImageView>(R.id.iv_icon).load(item.resIcon)

        helper.getView<View>(R.id.v_line).run {
            val linearLayoutCompat = layoutParams as LinearLayoutCompat.LayoutParams
            // Example with 5 items: position 3 (size − 2) gets the 8dp band. Positions 0 to 2 and
            // 4 get height 0, since dp2px(0) and 0 both produce zero.
            if (helper.adapterPosition == data.size - 2) {
                linearLayoutCompat.height = dp2px(8)
            } else {
                if (helper.adapterPosition != data.size - 1) {
                    linearLayoutCompat.height = dp2px(0)
                } else {
                    linearLayoutCompat.height = 0

                }
            }
            if (helper.adapterPosition == data.size - 2) {
                linearLayoutCompat.leftMargin = 0
            } else {
                linearLayoutCompat.leftMargin = dp2px(16)
            }
            // Assigning layoutParams again is what applies the edited height and margin to the
            // view.
            layoutParams = linearLayoutCompat
            setBackgroundColor(
                Color.parseColor(
                    if (helper.adapterPosition == data.size - 2) {
                        "#F3F3F3"
                    } else {
                        "#E7E7E7"
                    }
                )
            )
        }

    }
}
