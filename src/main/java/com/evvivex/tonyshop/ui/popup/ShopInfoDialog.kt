/*
 * Bottom sheet where the user picks one value per spec group of a product; the picks are resolved
 * to a sku, and the sheet shows that sku's image, price and stock beside an amount picker. Each
 * selection change runs normalSel, which works in three steps: commonSel greys out values with no
 * in-stock sku, getSel collects the picks, narrows the candidate skus and greys out sold-out
 * alternatives, and changeInfo refreshes price, stock and the confirm button. curSelect, curSkuId
 * and inventySkus are the state these steps share, so they must run in that order. The listener
 * gets each resolved sku with the flag false, and the confirmed sku and amount with true.
 */
package com.evvivex.tonyshop.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ActivitySkuBean
import com.evvivex.tonyshop.data.model.bean.AttrsInfoBean
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.loadpop
import com.evvivex.tonyshop.ui.adapter.ShopInfoAdapter
import com.evvivex.tonyshop.ui.view.AmountView
import com.evvivex.tonyshop.util.AmountUtil
import com.evvivex.tonyshop.util.ComUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.util.XPopupUtils

/**
 * type 2 makes the shown price come from the matching entry in actSkus; price is what is shown
 * while nothing is picked; curSkuAttrs are the values pre-selected on open.
 */
class ShopInfoDialog(
    context: Context,
    mInfo: ShopDetailBean1?,
    skuId: String,
    curSkuAttrs: ArrayList<ShopDetailBean1.SkuAttr>,
    type: Int,
    actSkus: ArrayList<ActivitySkuBean>,
    price: Int,
    listener: (subId: String, num: Int,type:Boolean) -> Unit
) :
    BottomPopupView(context) {

    private val adapter by lazy { ShopInfoAdapter() }

    private var avAmount: AmountView? = null
    private var ivClose: AppCompatImageView? = null
    private var ivShop: AppCompatImageView? = null
    private var tvInfo: AppCompatTextView? = null
    private var tvInventory: AppCompatTextView? = null
    private var tvOk: AppCompatTextView? = null
    private var tvPrice: AppCompatTextView? = null
    /**
     * Picked values. Its size is compared with the group count to tell a partial pick from a
     * complete one.
     */
    private var curSelect = arrayListOf<ShopDetailBean1.Attr.ChildAttr>()
    /**
     * Starts as the given skuId and is only replaced once every group is picked, so during a
     * partial pick changeInfo may still look up the earlier sku.
     */
    private var curSkuId = skuId
    private var curType = type
    private var curNormalPrice = price
    private var curActSkus = actSkus
    private var curImg = ""

    private var mOkListener = listener
    private var info: ShopDetailBean1? = mInfo
    private var curSkuAttrs = curSkuAttrs

    override fun onCreate() {
        super.onCreate()
        tvOk = findViewById(R.id.tv_ok)
        tvPrice = findViewById(R.id.tv_price)
        tvInfo = findViewById(R.id.tv_info)
        tvInventory = findViewById(R.id.tv_inventory)
        avAmount = findViewById(R.id.av_amout)
        ivClose = findViewById(R.id.iv_close)
        ivShop = findViewById(R.id.iv_shop)
        val rvShop = findViewById<RecyclerView>(R.id.rv_shop)
        rvShop.init(LinearLayoutManager(context), adapter, true)
        ComUtils.expandTouchArea(ivClose!!, "50")
        ivClose!!.setOnClickListener { dismiss() }
        ivShop!!.setOnClickListener {
            ComUtils.showImageView(
                context,
                ivShop!!,
                curImg,
                SmartGlideImageLoader(true, R.mipmap.tuoni_ic_s_p_bg)
            )
        }

        // Confirm is the only place the listener receives true; the amount is read from the picker
        // at tap time.
        tvOk!!.setOnClickListener {
            mOkListener.invoke(curSkuId, avAmount!!.amount,true)
            dismiss()
        }
        initInfo()
    }

    /**
     * Candidate sku ids from the last getSel run, read by countInventory to show summed stock for
     * a partial pick.
     */
    var inventySkus = arrayListOf<String>()
    private fun initInfo() {
        // The adapter shows info.attrs, so the isSelect and disClick flags set in normalSel and
        // commonSel are what the rows render.
        adapter.setNewInstance(info!!.attrs)
        adapter.setOnSelectAttrListener(object : ShopInfoAdapter.OnAllAttrListener {
            override fun onChange(item: ArrayList<ShopDetailBean1.Attr>) {
                normalSel(false, item)
            }
        })
        // The first pass pre-selects curSkuAttrs. changeInfo then runs with type true, so the
        // initial sku's own price and stock show even when getSel ended on a partial pick.
        try {
            normalSel()
            changeInfo()
        } catch (e: Exception) {

        }
    }

    private fun getSel() {
        if (curSelect.size == 0) {
            changeInfo(false)
            return
        }
        // curSkus gets one entry per link between a sku and a picked value, so a sku's count
        // equals the number of picks it carries.
        val curSkus = arrayListOf<String>()
        var curStatus = arrayListOf<AttrsInfoBean>()


        info!!.skuAttrs.forEach {
            val sku = it
            curSelect.forEach {
                if (it.attrId == sku.attrId) {
                    curSkus.add(sku.skuId)
                }
            }
        }


        // With all groups picked, keep skus matching all but one pick, which are the alternatives
        // for changing one value; otherwise keep skus matching every pick. Example: groups color
        // and size, skus A=(red,S), B=(red,M), C=(blue,S); picking red gives counts A=1 and B=1,
        // so both are kept.
        var skuIds: List<String> = curSkus.groupingBy { it }.eachCount()
            .filter {
                if (info!!.attrs.size == curSelect.size) {
                    it.value == curSelect.size -1
                } else {
                    it.value == curSelect.size
                }
            }.map { it.key }
        Log.d("aaaa======111",skuIds.toString())
        // Each value of each candidate sku is recorded together with whether that sku has zero
        // inventory.
        skuIds.forEach {skuId->
            info!!.skuAttrs.forEach {
                if (it.skuId == skuId) {
                    curStatus.add(AttrsInfoBean(it.attrId,it.skuId,info!!.skus.firstOrNull { x -> x.id == it.skuId }!!.inventory == 0))
                }
            }
        }

        // Picked values are dropped here, so this pass never greys out a value that is already
        // picked.
        curSelect.forEach {
            val k = it.attrId
            curStatus = curStatus.filterNot {
                it.attrId == k
            } as ArrayList<AttrsInfoBean>
        }
        Log.d("aaaa======curStatus",curStatus.toString())
        // A value is disabled only if every candidate sku it appears in is sold out; in the
        // example, S is disabled if A is sold out and M if B is. Values with no candidate keep the
        // state set by commonSel.
        adapter.data.forEach {
            it.childAttrs.forEach { attr ->
                val st = curStatus.filter { s -> attr.attrId == s.attrId }
                if (st.isNotEmpty()) {
                    attr.disClick = st.all { s -> s.disClick }
                }
            }
        }

        adapter.notifyDataSetChanged()
        inventySkus.clear()
        inventySkus.addAll(skuIds)
        // Once every group has a value, the exact sku must carry all of them. If no sku matches
        // the full selection, the sku id is cleared and confirm stays disabled.
        if (curSelect.size == info!!.attrs.size) {
            skuIds = curSkus.groupingBy { it }.eachCount()
                .filter {
                    it.value ==curSelect.size
                }.map { it.key }
            // If several skus match, the first in skuAttrs order wins, since groupingBy keeps
            // first-seen order.
            skuIds.firstOrNull().apply {
                curSkuId = this ?: ""
                changeInfo()
            }
        } else {
            changeInfo(false)
        }


        Log.d("aaaa======2222",skuIds.toString())
    }


    @SuppressLint("SetTextI18n")
    private fun changeInfo(type: Boolean = true) {
        // With nothing picked: stock zero, the first pool image and the normal price, and the
        // listener is told no sku is chosen. Here confirm can be enabled only when the product has
        // no spec groups.
        if (curSelect.size == 0) {
            tvInventory!!.text = "(库存 0)"
            avAmount!!.amount = 0
            avAmount!!.setGoods_storage(0)
            curImg = if (info!!.pollImages.size > 0) info!!.pollImages[0].fileUrl else ""
            ivShop!!.loadpop(curImg, 5f)
            tvPrice!!.text = AmountUtil.changeF2Y(curNormalPrice.toString())
            mOkListener.invoke("",avAmount!!.amount,false)
            isSubAble(if (info!!.attrs.size == curSelect.size) {
                tvPrice!!.text.toString() != "0"
            }else{
                false
            })
            return
        }

        var actSku: ActivitySkuBean? = null
        if (curType == 2) {
            actSku = curActSkus.firstOrNull { it.skuId == curSkuId }
        }

        var curAtId = ""

        // When several picked values have an image, the last match found while walking attrImages
        // wins.
        info!!.attrImages.forEach { mm ->
            curSelect.forEach {
                if (mm.attrId == it.attrId) {
                    curAtId = it.attrId
                }
            }
        }
        var curImgInfo = info!!.attrImages.firstOrNull { it.attrId == curAtId }
        if (curImgInfo != null) {
            curImg = curImgInfo.imageUrl
            ivShop!!.loadpop(curImgInfo.imageUrl, 5f)
        } else {
            curImg = if (info!!.pollImages.size > 0) info!!.pollImages[0].fileUrl else ""
            ivShop!!.loadpop(curImg, 5f)
        }

        var skuInfo = info!!.skus.firstOrNull { it.id == curSkuId }
        if (skuInfo != null) {
            // For type 2, a sku missing from actSkus shows a price of zero.
            tvPrice!!.text = if (curType == 2) {
                AmountUtil.changeF2Y((actSku?.price ?: 0).toString())
            } else {
                AmountUtil.changeF2Y(if(type){skuInfo.price.toString()}else{
                    "0"
                })
            }
            tvInventory!!.text = "(库存${if(type){skuInfo.inventory}else countInventory()})"
            avAmount!!.setGoods_storage(if(type){skuInfo.inventory}else countInventory())
        } else {
            tvPrice!!.text = "0"
            tvInventory!!.text = "(库存 0)"
            avAmount!!.setGoods_storage(1)
        }
        // Confirm needs every group picked and a price text other than "0".
        isSubAble(if (info!!.attrs.size == curSelect.size) {
            tvPrice!!.text.toString() != "0"
        }else{
            false
        })

        // The amount resets to one on every change, and only a resolved sku is reported to the
        // listener.
        avAmount!!.amount = 1
        if(type){
            mOkListener.invoke(curSkuId, avAmount!!.amount,false)
        }

    }

    /**
     * Sums inventory over skus whose id is in inventySkus, and returns 0 when that list is empty.
     * Example: candidates A with 3 left and B with 2 left give 5.
     */
    private fun countInventory(): Int {
        Log.d("aaaaaa",inventySkus.toString())
        var count = 0
        if (inventySkus.size > 0) {
            info!!.skus.forEach {sku->
                inventySkus.forEach {
                    if(it==sku.id){
                        count += sku.inventory
                    }
                }
            }
        }
        return count
    }

    /**
     * type true rebuilds the selection from curSkuAttrs; false reads the isSelect flags on item
     * after a tap.
     */
    private fun normalSel(type: Boolean = true, item: ArrayList<ShopDetailBean1.Attr> = arrayListOf()) {
        // Must run before the picks are collected, because with type true it clears every isSelect
        // flag.
        commonSel(type)
        curSelect.clear()
        if (type) {
            curSkuAttrs.forEach { cu ->
                info!!.attrs.forEach { attr ->
                    attr.childAttrs.forEach { ch ->
                        if ((cu.attrId == ch.attrId)) {
                            ch.isSelect = true
                            curSelect.add(ch)
                        }
                    }
                }
            }
        } else {
            item.forEach { attr ->
                attr.childAttrs.forEach {
                    if (it.isSelect) {
                        curSelect.add(it)
                    }
                }
            }

        }
        getSel()
        var selStr = ""
        curSelect.forEach { selStr += " ${it.attrName}" }



        // Only status 3 or 4 allows picking. Any other status undoes getSel's result by unpicking
        // and disabling every value and disabling confirm, so this check must come after getSel.
        if (info!!.status == 3 || info!!.status == 4) {
            tvInfo!!.text = if (selStr.isNotEmpty()) "已选: $selStr" else "请选择规格"
        } else {
            adapter.data.forEach {
                it.childAttrs.forEach {
                    it.disClick = true
                    it.isSelect = false
                }
            }
            curSelect.clear()
            isSubAble(false)
            tvInfo!!.text = "无可选择规格"
        }

    }

    /**
     * Disables every value that has no sku with stock, before the current picks are taken into
     * account.
     */
    private fun commonSel(type: Boolean = true) {
        val disClick = arrayListOf<ShopDetailBean1.Attr.ChildAttr>()


        info!!.attrs.forEach { attr ->
            attr.childAttrs.forEach { child ->
                info!!.skuAttrs.forEach {
                    if (child.attrId == it.attrId) {
                        // A value stays enabled if at least one linked sku is not recorded with
                        // zero inventory, which includes a sku id absent from skus.
                        if (info!!.skus.filter { s -> s.id == it.skuId && s.inventory == 0 }.isEmpty()) {
                            disClick.add(child)
                        }
                    }
                }
            }
        }

        // All flags are reset first, so disabled states from the previous pick do not carry over.
        adapter.data.forEach {
            it.childAttrs.forEach {
                it.disClick = false
                if (type) {
                    it.isSelect = false
                }
            }
        }


        info!!.attrs.forEach {
            // Values of this group not in the list, meaning values with no linked sku or only
            // sold-out ones, are disabled in the adapter by attrId.
            var j = it.childAttrs.subtract(disClick)
            var s = j
            Log.d("aaaa======",s.toString())
            s.forEach { s ->
                adapter.data.forEach {
                    it.childAttrs.forEach {
                        if (it.attrId == s.attrId) {
                            it.disClick = true
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged()



    }


    private fun isSubAble(isSub: Boolean) {
        tvOk!!.isEnabled = isSub
        tvOk!!.setBackgroundResource(if (isSub) R.drawable.shape_23_20 else R.drawable.shape_aa_20)
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80 percent of the screen height.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    fun showPopup() {
        // Dragging and outside taps do not close the sheet, and the view is destroyed on dismiss,
        // so each instance is shown once.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shopinfo
    }
}
