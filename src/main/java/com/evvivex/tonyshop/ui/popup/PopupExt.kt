/*
 * Extension functions on MaterialDialog that each inflate a layout as the dialog's custom view,
 * show the dialog, then find views inside it to fill in text and attach click handlers. The order
 * customView, show, getCustomView is kept in every function, and the bottom-sheet style dialogs
 * set the window gravity before any of it. Results go back through SimpleCallBack.back() or
 * CallBackWithData.back(item), and the confirming click dismisses the dialog itself. The reason
 * pickers build fixed lists of OrderCancelTypeBean for OrderCancelTypeAdapter, and the delivery
 * picker pairs an indexed company list with a search result list.
 */
package com.evvivex.tonyshop.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.CouponDetailBean
import com.evvivex.tonyshop.data.model.bean.ExpressCompanyBean
import com.evvivex.tonyshop.data.model.bean.OrderCancelTypeBean
import com.evvivex.tonyshop.ui.adapter.DeliveryCompanyAdapter
import com.evvivex.tonyshop.ui.adapter.order.OrderCancelTypeAdapter
import com.evvivex.tonyshop.util.KImageUtils
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.weight.view.side.SectionItemDecoration
import com.evvivex.tonyshop.weight.view.side.SideIndexBar

//通用提示框
fun MaterialDialog.notice(
    content: String,
    simpleCallBack: SimpleCallBack?
) {
    customView(
        R.layout.view_popup_notice,
        noVerticalPadding = true,
        dialogWrapContent = false
    )
    // The custom view exists once customView has run, so getCustomView and the findViewById
    // lookups below depend on that call coming first.
    show()
    val customView = getCustomView()
    customView.findViewById<TextView>(R.id.tv_content).text = content
    // Only a tap on tv_know runs the callback, and it runs before dismiss; with a null callback
    // the tap just closes the dialog.
    customView.findViewById<TextView>(R.id.tv_know).setOnClickListener {
        simpleCallBack?.back()
        dismiss()
    }
}

//核销券弹框
fun MaterialDialog.checkQ(
    couponDetailBean: CouponDetailBean,
    simpleCallBack: SimpleCallBack?
) {
    //底部弹窗
    window?.setGravity(Gravity.BOTTOM)
    customView(
        R.layout.view_popup_check_quan,
        noVerticalPadding = true,
        dialogWrapContent = false
    )
    show()
    val customView = getCustomView()
    // tv_verify runs the callback and closes, while img_close only closes, so the caller learns of
    // a confirm and never of a close.
    customView.findViewById<TextView>(R.id.tv_verify).setOnClickListener {
        simpleCallBack?.back()
        dismiss()
    }
    customView.findViewById<ImageView>(R.id.img_close).setOnClickListener {
        dismiss()
    }
    customView.findViewById<TextView>(R.id.tv_quan_name).text = couponDetailBean.couponName
    customView.findViewById<TextView>(R.id.tv_service_name).text = couponDetailBean.serveName
    customView.findViewById<TextView>(R.id.tv_service_detail).text = couponDetailBean.serveDetail
    // The price is divided by 100 and formatted to two decimals, so a price of 1990 shows as
    // "¥19.90".
    customView.findViewById<TextView>(R.id.tv_service_price).text = "¥${
        NumberUtils.format(
            couponDetailBean.price.toDouble() / 100,
            2
        )
    }"
}


//带有取消按钮的通用提示框
fun MaterialDialog.noticeCancelable(
    content: String,
    rightText:String = "确认",
    leftText:String = "取消",
    simpleCallBack: SimpleCallBack?
) {
    customView(
        R.layout.view_popup_notice_cancelable,
        noVerticalPadding = true,
        dialogWrapContent = false
    )
    show()
    val customView = getCustomView()
    val tvContent = customView.findViewById<TextView>(R.id.tv_content)
    val tvRight = customView.findViewById<TextView>(R.id.tv_right)
    val tvLeft = customView.findViewById<TextView>(R.id.tv_left)
    tvContent.text = content
    tvRight.text = rightText
    tvLeft.text = leftText
    // Only the right button reports back; the left button and any other way of closing leave the
    // callback uncalled.
    tvRight.setOnClickListener {
        simpleCallBack?.back()
        dismiss()
    }
    tvLeft.setOnClickListener {
        dismiss()
    }
}

//带标题和取消按钮的通用提示框
fun MaterialDialog.noticeFull(
    title:String,
    content: String,
    rightText:String = "确认",
    leftText:String = "取消",
    simpleCallBack: SimpleCallBack?
) {
    customView(
        R.layout.view_popup_notice_full,
        noVerticalPadding = true,
        dialogWrapContent = false
    )
    show()
    val customView = getCustomView()
    val tvTitle = customView.findViewById<TextView>(R.id.tv_title)
    val tvContent = customView.findViewById<TextView>(R.id.tv_content)
    val tvRight = customView.findViewById<TextView>(R.id.tv_right)
    val tvLeft = customView.findViewById<TextView>(R.id.tv_left)
    tvTitle.text = title
    tvContent.text = content
    tvRight.text = rightText
    tvLeft.text = leftText
    // Same button contract as noticeCancelable: right calls back then dismisses, left only
    // dismisses.
    tvRight.setOnClickListener {
        simpleCallBack?.back()
        dismiss()
    }
    tvLeft.setOnClickListener {
        dismiss()
    }
}

fun MaterialDialog.noticeWithoutTitle(content:String,simpleCallBack: SimpleCallBack?,btnContent:String="确认") {
    // The positional arguments are view resource, view, scrollable, noVerticalPadding,
    // horizontalPadding and dialogWrapContent, so this matches the named calls above with no
    // vertical padding and no wrap-content sizing.
    customView(R.layout.view_popup_notice_without_title, null, false, true, false, false)
    show()
    val customView = getCustomView()
    val tvContent = customView.findViewById<TextView>(R.id.tv_content)
    val tvKnow = customView.findViewById<TextView>(R.id.tv_know)
    tvContent.text = content
    tvKnow.text = btnContent
    tvKnow.setOnClickListener {
        simpleCallBack?.back()
        dismiss()
    }
}

//取消订单原因选择弹框
fun MaterialDialog.orderCancel(
    callBackWithData: CallBackWithData<OrderCancelTypeBean>
) {
    //底部弹窗
    window?.setGravity(Gravity.BOTTOM)
    customView(R.layout.view_popup_order_cancel, null, false, true, false, false)
    show()
    val customView = getCustomView()
    val rvReason = customView.findViewById<RecyclerView>(R.id.rv_reason)
    val tvVerify = customView.findViewById<TextView>(R.id.tv_verify)
    // The three reasons are fixed here with ids 1 to 3, and the selected bean itself is handed to
    // the callback.
    val adapter = OrderCancelTypeAdapter(
        arrayListOf(
            OrderCancelTypeBean(1, "不想买了", null),
            OrderCancelTypeBean(2, "信息填写错误", null),
            OrderCancelTypeBean(3, "其他原因", null)
        )
    )
    // A tap only marks a row; nothing is returned until tv_verify is pressed, and the first tap
    // also enables and restyles that button.
    adapter.setOnItemClickListener { _, _, position ->
        adapter.selectedPosition = position
        // notifyDataSetChanged rebinds every row, so the row selected before is redrawn along with
        // the new one.
        adapter.notifyDataSetChanged()
        tvVerify.isEnabled = true
        tvVerify.setBackgroundResource(R.drawable.shape_btn_bg_black_circle)
    }
    rvReason.adapter = adapter
    tvVerify.setOnClickListener {
        // The guard keeps tv_verify from reporting while selectedPosition is -1, meaning no row is
        // chosen.
        if (adapter.selectedPosition != -1) {
            callBackWithData.back(adapter.data[adapter.selectedPosition])
            dismiss()
        }
    }
    customView.findViewById<ImageView>(R.id.img_close).setOnClickListener {
        dismiss()
    }
}

//退款原因选择弹框
fun MaterialDialog.orderRefund(
    curSelect: String = "",
    callBackWithData: CallBackWithData<OrderCancelTypeBean>,
    type: Int = 2
) {
    //底部弹窗
    window?.setGravity(Gravity.BOTTOM)
    customView(R.layout.view_popup_order_refund, null, false, true, false, false)
    show()
    val customView = getCustomView()
    val rvReason = customView.findViewById<RecyclerView>(R.id.rv_reason)
    // type 2, the default, picks reasons about ordering mistakes such as wrong spec or out of
    // stock; any other value picks product problems such as damage or a wrong item. Both lists use
    // ids 1 to 6, so the id alone does not tell which list it came from.
    val list =  if (type==2){arrayListOf(
        OrderCancelTypeBean(1, "订单信息拍错（规格/尺码/颜色等）", null),
        OrderCancelTypeBean(2, "我不想要了", null),
        OrderCancelTypeBean(3, "店址/电话信息填写错误", null),
        OrderCancelTypeBean(4, "没用/少用优惠", null),
        OrderCancelTypeBean(5, "缺货", null),
        OrderCancelTypeBean(6, "其它", null)
    )} else {
        arrayListOf(
            OrderCancelTypeBean(1, "商品与页面描述不符", null),
            OrderCancelTypeBean(2, "缺少件", null),
            OrderCancelTypeBean(3, "质量问题", null),
            OrderCancelTypeBean(4, "发错货", null),
            OrderCancelTypeBean(5, "商品损坏", null),
            OrderCancelTypeBean(6, "其它", null)
        )
    }
    val adapter = OrderCancelTypeAdapter(list)
    // Here a tap both selects and returns the item, then closes, so there is no separate confirm
    // step.
    adapter.setOnItemClickListener { _, _, position ->
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        if (adapter.selectedPosition != -1) {
            callBackWithData.back(adapter.data[adapter.selectedPosition])
            dismiss()
        }
    }
    rvReason.adapter = adapter
    // A row is preselected by exact title match; for example curSelect "缺货" with type 2 marks
    // index 4. An empty curSelect sets -1 so nothing is highlighted, and a title that matches
    // nothing leaves the adapter's own default.
    if (curSelect.isNotEmpty()) {
        list.forEachIndexed {index,item->
            if (item.title==curSelect){
                adapter.selectedPosition = index
                adapter.notifyDataSetChanged()
            }
        }
    } else {
        adapter.selectedPosition = -1
    }
    // In this layout tv_verify only closes the dialog and reports nothing.
    customView.findViewById<TextView>(R.id.tv_verify).setOnClickListener {
        dismiss()
    }
}

//收货状态选择弹框
fun MaterialDialog.orderGood(
    curSelect: String = "",
    callBackWithData: CallBackWithData<OrderCancelTypeBean>
) {
    //底部弹窗
    window?.setGravity(Gravity.BOTTOM)
    customView(R.layout.view_popup_order_refund, null, false, true, false, false)
    show()
    val customView = getCustomView()
    val rvReason = customView.findViewById<RecyclerView>(R.id.rv_reason)
    // These two states use ids 0 and 1, unlike the reason lists above, which start at 1.
    val list =  arrayListOf(
        OrderCancelTypeBean(0, "未收到货", null),
        OrderCancelTypeBean(1, "已收到货", null)
    )
    val adapter = OrderCancelTypeAdapter(list)
    adapter.setOnItemClickListener { _, _, position ->
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        if (adapter.selectedPosition != -1) {
            callBackWithData.back(adapter.data[adapter.selectedPosition])
            dismiss()
        }
    }
    rvReason.adapter = adapter
    // Preselection works as in orderRefund: exact title match, or -1 when curSelect is empty.
    if (curSelect.isNotEmpty()) {
        list.forEachIndexed {index,item->
            if (item.title==curSelect){
                adapter.selectedPosition = index
                adapter.notifyDataSetChanged()
            }
        }
    } else {
        adapter.selectedPosition = -1
    }
    customView.findViewById<TextView>(R.id.tv_verify).setOnClickListener {
        dismiss()
    }
}

/**
 * 商品不可用
 */
fun MaterialDialog.goodUnavailable(name: String, quantity: Int, url: String, simpleCallBack: SimpleCallBack?) {
    customView(
        R.layout.view_popup_good_available,
        noVerticalPadding = true,
        dialogWrapContent = false
    )
    // With cancelable off, the back key and outside taps do not close the dialog, so tv_back is
    // the only way out and it always runs the callback.
    setCancelable(false)
    show()
    val customView = getCustomView()
    val tvGoodName = customView.findViewById<TextView>(R.id.tv_good_name)
    val tvGoodAmount = customView.findViewById<TextView>(R.id.tv_good_amount)
    val imgGood = customView.findViewById<ImageView>(R.id.img_good)
    tvGoodName.text = name
    // The quantity is shown with an "x " prefix, so 3 shows as "x 3".
    tvGoodAmount.text = "x $quantity"
    KImageUtils.loadImage(context, url, imgGood)
    customView.findViewById<TextView>(R.id.tv_back).setOnClickListener {
        simpleCallBack?.back()
        dismiss()
    }
}

//快递公司选择弹框
fun MaterialDialog.deliveryChoose(
    expressCompany: ArrayList<ExpressCompanyBean.ExpressCompany>,
    keys: List<String>,
    callBackWithData: CallBackWithData<ExpressCompanyBean.ExpressCompany>?
) {
    //底部弹窗
    window?.setGravity(Gravity.BOTTOM)
    customView(R.layout.view_popup_delivery_choose, null, false, true, false, false)
    show()
    val customView = getCustomView()
    val etSearch = customView.findViewById<EditText>(R.id.et_search)
    val rvCompany = customView.findViewById<RecyclerView>(R.id.rv_company)
    val rvCompanySearch = customView.findViewById<RecyclerView>(R.id.rv_company_search)
    // The decoration is built from the same list as the adapter, so its sections line up with
    // adapter positions; it is inserted at index 0 ahead of any other decoration.
    val decoration =
        SectionItemDecoration(context, expressCompany)
    rvCompany.addItemDecoration(decoration, 0)
    val adapter =
        DeliveryCompanyAdapter(
            expressCompany
        )
    // Positions refer to the full expressCompany list, since this adapter is never replaced.
    adapter.setOnItemClickListener { _, _, position ->
        callBackWithData?.back(adapter.data[position])
        dismiss()
    }
    rvCompany.adapter = adapter
    val sideIndexBar = customView.findViewById<SideIndexBar>(R.id.cp_side_index_bar)
    sideIndexBar.setIndexItems(keys, false)
    sideIndexBar.setOnIndexChangedListener { index, position ->
        var p = expressCompany.indexOfFirst { it.abbreviation == index }
        rvCompany.scrollToPosition(p)
    }
    //加入监听到底部后也刷新索引
    rvCompany.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Whenever the scroll state changes, for example when a fling settles at the bottom, the
        // side bar is set to the decoration's selectedSection so the highlighted letter follows
        // the list.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            sideIndexBar.setSelectedSection(decoration.selectedSection)
        }
    })
    customView.findViewById<ImageView>(R.id.img_close).setOnClickListener {
        dismiss()
    }
    etSearch.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // The whole field is read on each change. Blank text shows the indexed list; anything else
        // shows the search list, filtered by case-sensitive substring on expressName, so typing
        // "顺" keeps only names containing it. A new adapter is built for every change.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val s = etSearch.text.toString()
            rvCompany.visibility = if (s.isBlank()) View.VISIBLE else View.GONE
            rvCompanySearch.visibility = if (s.isBlank()) View.GONE else View.VISIBLE
            val list = expressCompany.filterTo(ArrayList<ExpressCompanyBean.ExpressCompany>()) { it.expressName.contains(s) }
            val adapter1 =
                DeliveryCompanyAdapter(
                    list
                )
            adapter1.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // The item comes from adapter1's filtered data, so i is a position in the
                    // search results rather than in expressCompany.
                    callBackWithData?.back(adapter1.data[i])
                    dismiss()
                }
            })
            rvCompanySearch.adapter = adapter1
        }

    })

}

//付款前优惠提醒弹框

fun MaterialDialog.payDiscount(
    goodName: String,
    decreasePrice: Double
) {
    //底部弹窗
    window?.setGravity(Gravity.BOTTOM)
    customView(R.layout.view_popup_discount, null, false, true, false, false)
    // This dialog can be closed by the back key or an outside tap as well as by tv_close, and it
    // reports nothing to the caller.
    setCancelable(true)
    show()
    val customView = getCustomView()
    val tvGoodName = customView.findViewById<TextView>(R.id.tv_good_name)
    val tvTotalDiscountPrice = customView.findViewById<TextView>(R.id.tv_total_discount_price)
    val tvDiscountPrice = customView.findViewById<TextView>(R.id.tv_discount_price)
    tvGoodName.text = goodName
    // The amount is divided by 100 and formatted to two decimals, for example 1250.0 becomes
    // "12.50". The same string feeds both the total line and the large price.
    var s = NumberUtils.format(decreasePrice / 100, 2)
    tvTotalDiscountPrice.text = "合计：¥$s"
    // The span draws "¥" bold at 20sp, a 1dp gap, then the amount at 28sp, so the number stands
    // out over the currency sign.
    SpanUtils.with(tvDiscountPrice)
            .append("¥")
            .setFontSize(KSizeUtils.sp2px(20f))
            .setBold()
            .appendSpace(SizeUtils.dp2px(1f))
            .append(s)
            .setFontSize(KSizeUtils.sp2px(28f))
            .create()
    customView.findViewById<TextView>(R.id.tv_close).setOnClickListener {
        dismiss()
    }
}
