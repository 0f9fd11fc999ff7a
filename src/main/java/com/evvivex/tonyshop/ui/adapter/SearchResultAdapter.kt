/*
 * Lists map POI search results, each as a title plus a subtitle built from the city, adName and
 * snippet. selectedPosition decides which single row shows the tv_ok mark.
 */
package com.evvivex.tonyshop.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R

class SearchResultAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_address_result, null) {

    /**
     * Starts at 0, so the first row is marked until it is changed. convert reads this value only
     * when a row is bound, so the affected rows must be rebound after it changes.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.text_title, item.title)
        holder.getView<AppCompatTextView>(R.id.text_title_sub).run {
            text = "${item.cityName}${item.adName}${item.snippet}"
            // The leading reverse-geocoded entry shows no subtitle
            visibility = if (holder.adapterPosition == 0 && item.poiId == "regeo") View.GONE else View.VISIBLE
        }
        holder.setVisible(R.id.tv_ok, holder.adapterPosition == selectedPosition)
    }

}
