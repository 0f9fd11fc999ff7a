/*
 * Shows a list of InfoImage entries as image rows in a RecyclerView, all inflated from the single
 * item_shop_detail layout. Assigning items replaces the whole list and redraws it. Each row's view
 * type comes from the item itself, while binding either loads the entry's fileUrl or clears the
 * image.
 */
package com.evvivex.tonyshop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.InfoImage
import com.evvivex.tonyshop.ext.load

class ImgDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val A = 0
        const val B = 1
        const val C = 2
        const val D = 3
        const val E = 4
        const val F = 5
        const val G = 6
        const val H = 7

        const val OTHER = 100
        const val GALLERY = 101
    }

    /**
     * The setter calls notifyDataSetChanged, so every visible row is rebound; changes made to the
     * list without reassigning items do not pass through this setter and trigger no refresh.
     */
    var items: List<InfoImage> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * viewType is ignored here, so every type gets the same layout and a NormalViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shop_detail, parent, false)
        return NormalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> holder.bind(items[position])
            else -> throw IllegalArgumentException("Not support")
        }
    }


    /**
     * Position -1, RecyclerView.NO_POSITION, returns A without indexing items; any other position
     * must lie within items or the lookup throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == -1) A else items[position].viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class NormalViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {

        fun bind(item: InfoImage) {

            val imageInfo = binding.findViewById<AppCompatImageView>(R.id.iv_shop)

            // An empty fileUrl loads nothing, so the view is cleared of whatever image it last showed.
            if (item.fileUrl.isNotEmpty()) {
                imageInfo.load(item.fileUrl)
            } else {
                imageInfo.setImageDrawable(null)
            }
        }
    }


}
