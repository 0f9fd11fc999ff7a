/*
 * Binds order items on the payment screen with name, quantity, specs, a price in yuan and an
 * image. support() decides whether an item is both returnable and available, which sets the name
 * colour and whether the note view is hidden. unSupportDes() picks the note's text. Both helpers
 * read the same two fields, so changing one rule without the other can show or hide the wrong
 * note.
 */
package com.evvivex.tonyshop.ui.adapter.order

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ProductBookOrderBean
import com.evvivex.tonyshop.util.KImageUtils
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.util.KUtils

class PaymentGoodAdapter(data: ArrayList<ProductBookOrderBean.OrderItem>) :
    BaseQuickAdapter<ProductBookOrderBean.OrderItem, BaseViewHolder>(
        R.layout.item_payment_good,
        data
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: ProductBookOrderBean.OrderItem
    ) {
        // This is false when supportReturn is false or unavailableDesc has text, which greys the
        // name and reveals the note.
        val support = support(item)
        holder.setText(R.id.tv_good_name, item.name)
            .setTextColor(
                R.id.tv_good_name,
                ColorUtils.getColor(if (support) R.color.txt_common else R.color.color8a)
            )
            .setText(R.id.tv_good_amount, "x ${item.quantity}")
            .setText(R.id.tv_good_specs, KUtils.specShow(item.skuAttrs))
            .setGone(R.id.tv_un_support, support)
            .setText(R.id.tv_un_support, unSupportDes(item))
        // The price is held in cents: 1999 becomes "19.99", with a 12sp "¥" and a 14sp number
        // separated by a 1dp space.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_good_price))
            .append("¥")
            .setFontSize(KSizeUtils.sp2px(12f))
            .appendSpace(SizeUtils.dp2px(1f))
            .append(NumberUtils.format(item.price.toDouble() / 100, 2))
            .setFontSize(KSizeUtils.sp2px(14f))
            .create()
        KImageUtils.loadImage(context, item.imageUrl, holder.getView<ImageView>(R.id.img_good))
    }

    private fun support(item: ProductBookOrderBean.OrderItem): Boolean {
        return item.supportReturn && item.unavailableDesc.isNullOrBlank()
    }

    /**
     * unavailableDesc wins when present. A returnable item gets an empty string, though its note
     * is hidden anyway. Anything else gets the fixed no-return message.
     */
    private fun unSupportDes(item: ProductBookOrderBean.OrderItem): String? {
        return when {
            !item.unavailableDesc.isNullOrBlank() -> item.unavailableDesc
            item.supportReturn -> ""
            else -> "此商品不支持退货"
        }
    }
}
