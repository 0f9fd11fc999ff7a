/*
 * Shows banner images and sizes each one from its URL's w and h query values at a fixed 162 dp
 * height.
 */
package com.evvivex.tonyshop.ui.adapter

import android.net.Uri
import android.widget.ImageView
import com.alipay.mobile.nebulax.common.utils.UrlUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.HomeBannerBean
import com.evvivex.tonyshop.util.KImageUtils

class HomeBannerAdapter (data :ArrayList<HomeBannerBean> ) :
    BaseQuickAdapter<HomeBannerBean, BaseViewHolder>(R.layout.item_home_banner, data) {

    override fun convert(holder: BaseViewHolder, item: HomeBannerBean) {

        val img = holder.getView<ImageView>(R.id.img_banner)
        val fileUrl: String? = item.fileUrl
        // The image is loaded before any check, so a URL lacking usable size values still shows at
        // the layout's default size.
        KImageUtils.loadImage(context, fileUrl, img)
        if (fileUrl == null || fileUrl.isBlank()) {
            return
        }
        // 获取到图片宽高，高度固定为162，根据比例设置宽度
        val uri: Uri? = Uri.parse(fileUrl)
        val width: String = UrlUtils.getParam(uri,"w","0") as String
        val height:String = UrlUtils.getParam(uri,"h","0") as String
        val w = width.toFloatOrNull()
        val h = height.toFloatOrNull()
        // Missing, non-numeric or non-positive values leave the layout params untouched.
        if (w == null || h == null || w <= 0f || h <= 0f) {
            return
        }

        val layoutParams = img.layoutParams
        val minHeight = 162
        layoutParams.height = SizeUtils.dp2px(minHeight.toFloat())
        // Width keeps the aspect ratio and adds 16 dp: w=300 and h=150 give 162/150*300+16 = 340
        // dp.
        layoutParams.width = SizeUtils.dp2px(minHeight.div(h).times(w) + 16)
        img.layoutParams = layoutParams

    }
}
