/*
 * Lets the user file a refund for an order or, when the "isWeb" extra is set, edit an existing
 * refund request, and sends it through RequestRefundViewModel. initView loads either the order
 * detail or the refund detail by orderNo, and the observers in createObserver fill the form from
 * whichever arrives; submitting needs that detail loaded first. Photos go from the picker into
 * resultList and the grid, and uploadPicture turns each one into a Picture in pictures, which is
 * the list sent with the request. onCheck runs after each reason, goods-state or text change and
 * enables submit only when the required fields are filled.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.OrderCancelTypeBean
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.data.model.bean.Picture
import com.evvivex.tonyshop.data.model.bean.RefundBody
import com.evvivex.tonyshop.data.model.bean.RefundDetailBean
import com.evvivex.tonyshop.data.model.bean.RefundUpdateBody
import com.evvivex.tonyshop.databinding.ActivityApplyRefundBinding
import com.evvivex.tonyshop.ext.getBooleanExtra
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.ui.popup.CallBackWithData
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.orderGood
import com.evvivex.tonyshop.ui.popup.orderRefund
import com.evvivex.tonyshop.ui.viewmodel.request.RequestRefundViewModel
import com.evvivex.tonyshop.util.AmountUtil
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.ImageCompressor
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.KUtils
import com.evvivex.tonyshop.util.SelectPhotoUtil
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class ApplyRefundActivity : BaseActivity1<BaseViewModel, ActivityApplyRefundBinding>() ,
    BGASortableNinePhotoLayout.Delegate{
    /**
     * Kept in the companion, so one bridge context is shared by every instance and outlives the
     * screen; setContext replaces it and nothing here clears it.
     */
    companion object{
        var h5context :H5BridgeContext? = null
        fun setContext(h5Context:H5BridgeContext){
            h5context = h5Context
        }
    }
    /**
     * Order detail for a new refund; it stays null until orderDetailResponse succeeds, and submit
     * does nothing while it is null in that mode.
     */
    private var mInfo: OrderDetailBean? = null
    /**
     * Refund detail for web mode; it stays null until refundDetailResponse succeeds, and its id
     * and product quantity go into the update body.
     */
    private var mWInfo: RefundDetailBean? = null
    private var orderNo = ""
    private var subContent = ""
    /**
     * Stays -1 until a reason is picked in the dialog or read from the refund detail, and is sent
     * as it is in the request body.
     */
    private var reasonType =-1
    /**
     * Sent only when the gStatus extra is true, otherwise the body gets 0; refundDetail sets it to
     * 1 for received goods and 0 otherwise.
     */
    private var goodsType =-1
    private var resultList: ArrayList<ImageItem> = ArrayList()
    private val photoLists = ArrayList<String>()
    /**
     * Holds the id and url of every uploaded or already remote photo, in the order uploads finish
     * rather than grid order; this list goes into the submit body.
     */
    internal var pictures= ArrayList< Picture>()
    // the entry of pictures that each grid photo gave, so a deleted photo takes its own entry along
    private val pictureOf = HashMap<ImageItem, Picture>()
    private val viewModel by viewModels<RequestRefundViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        // The !! makes the screen fail at start when no orderNo extra was passed.
        orderNo = getStringExtra("orderNo")!!
        // The same isWeb flag later decides between an update and a new request on submit.
        if(getBooleanExtra("isWeb")){
            viewModel.refundDetail(orderNo)
        }else{
            viewModel.orderDetail(orderNo)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mViewBind.run {
            includeTitle.tvTitle.text = "申请退款"
            includeTitle.imgBack.setOnClickListener {
                finish()
            }
            // The goods-state row and its divider show only when gStatus is true; onCheck and
            // submit read the same flag, so a hidden row is never required.
            llGoods.visibility= if(getBooleanExtra("gStatus")) View.VISIBLE else View.GONE
            vGoods.visibility= if(getBooleanExtra("gStatus")) View.VISIBLE else View.GONE
            llReason.setOnClickListener {
                showResonPop()
            }
            llGoods.setOnClickListener {
                showGoodsPop()
            }
            // Checks run in the order description, reason, goods state, and the first empty one
            // shows its toast and stops.
            tvGoSubmit.setOnClickListener {
                if(etContent.text.toString().isEmpty()){
                    KToastUtil.showShort("请填写问题描述原因")
                    return@setOnClickListener
                }
                if(tvReason.text.toString().isEmpty()){
                    KToastUtil.showShort("请选择申请原因")
                    return@setOnClickListener
                }
                if(getBooleanExtra("gStatus")){
                if(tvGoods.text.toString().isEmpty()){
                    KToastUtil.showShort("请选择货物状态")
                    return@setOnClickListener
                }

                }
                // In web mode the refund detail must have loaded, otherwise the order detail;
                // until then the click does nothing.
                if(if(getBooleanExtra("isWeb")) mWInfo == null else mInfo == null) return@setOnClickListener
                if(getBooleanExtra("isWeb")){
                    // The refund amount is the shown text of tvRefundPrice, so it is the string
                    // formatted by AmountUtil, not a raw number.
                    viewModel.refundUpdateOrder(mWInfo!!.id,RefundUpdateBody(mWInfo!!.productInfo.quantity,tvRefundPrice.text.toString(),reasonType,etContent.text.toString(),pictures,0,if(getBooleanExtra("gStatus")) goodsType else 0))
                }else{
                    // Every product's orderItemId is sent, though only the first product is shown
                    // on screen.
                    val list = ArrayList(mInfo!!.products.map { it.orderItemId })
                    viewModel.refundOrder(mInfo!!.orderId,RefundBody(mInfo!!.orderNo,mInfo!!.productQty,tvRefundPrice.text.toString(),reasonType,etContent.text.toString(),pictures,list,0,if(getBooleanExtra("gStatus")) goodsType else 0))
                }

            }
            sortPhoto.setDelegate(this@ApplyRefundActivity)
            // Stops the parent from intercepting so the text box can scroll its own content;
            // returning false keeps the EditText's own touch handling.
            etContent.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> {
                        // Setting isFocusable to false also clears focusableInTouchMode, which is
                        // why ACTION_UP restores both before letting the parent intercept again.
                        etContent.isFocusable = false
                    }
                    MotionEvent.ACTION_UP -> {
                        etContent.isFocusable = true
                        etContent.isFocusableInTouchMode = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                    }
                }
                false
            }
            etContent.addTextChangedListener(mTextWatcher)
        }
    }
    private fun showGoodsPop(){
        // The dialog receives the current text; its callback stores the chosen code and title and
        // rechecks the submit button.
        MaterialDialog(this@ApplyRefundActivity, FullDialog).orderGood(
            mViewBind.tvGoods.text.toString(),
            object : CallBackWithData<OrderCancelTypeBean>{
                override fun back(data: OrderCancelTypeBean) {
                    goodsType=data.reason
                    mViewBind.tvGoods.text = data.title
                    onCheck()
                }
            }
        )
    }
    /**
     * On a touch down outside the focused EditText the keyboard is hidden and etContent loses
     * focus, then the event takes the normal Activity path; other actions go straight to the
     * window and fall back to onTouchEvent when nothing consumed them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                mViewBind.etContent.clearFocus()
            }
            super.dispatchTouchEvent(ev)
        } else {
            if (window.superDispatchTouchEvent(ev)) {
                true
            } else onTouchEvent(ev)
        }
    }
    /**
     * True only when v is an EditText and the touch lies outside its box; edges count as outside
     * because the tests are strict. Example: a box at left 20, top 300, 600 wide and 200 high
     * covers x 21..619 and y 301..499, so a touch at (100, 400) keeps the keyboard and one at
     * (100, 520) hides it.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)


            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }
    private fun showResonPop(){
        MaterialDialog(this@ApplyRefundActivity, FullDialog).orderRefund(
           mViewBind.tvReason.text.toString(),
           object : CallBackWithData<OrderCancelTypeBean>{
               override fun back(data: OrderCancelTypeBean) {
                   reasonType=data.reason
                   mViewBind.tvReason.text = data.title
                   onCheck()
               }
           }
       )
   }
    /**
     * Keeps the description free of leading blanks and at most 170 characters, then updates the
     * counter and rechecks the submit button after each edit.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        private var editStart = 0
        private var editEnd = 0
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val length: Int = text.length
            // Any text whose first character is not whitespace matches, so only text that starts
            // with whitespace fails.
            val pattern = "^[^\\s]+(\\s+[^\\s]+)*\\s*$"
            // strip leading blanks so the text never starts with whitespace
            if (s.toString().isNotEmpty() && !Pattern.matches(pattern, text)) {
                // delete runs while this watcher is still attached, so afterTextChanged runs again
                // on the shorter text; pasting "  ab" loses one blank per call until "ab" is left.
                if (text[0].isWhitespace()) {
                    s!!.delete(0, 1)
                } else {
                    s!!.delete(length - 1, length)
                }
            }

            editStart = mViewBind.etContent.selectionStart
            editEnd = mViewBind.etContent.selectionEnd
            // The watcher is taken off so the deletes below do not re-enter it.
            mViewBind.etContent.removeTextChangedListener(this)
            // Removes the character before the cursor, or the selected range, until 170 remain.
            // Example: 172 characters with the cursor at 172 deletes 171..172, then 170..171,
            // leaving 170.
            while (calculateLength(s.toString()) > 170) {
                s!!.delete(editStart - 1, editEnd)
                editStart--
                editEnd--
            }
            mViewBind.etContent.addTextChangedListener(this)
            setTextCount()
            onCheck()
        }

        private fun setTextCount() {
            mViewBind.tvCount.text =
                calculateLength(mViewBind.etContent.text.toString()).toString()+"/170"
            // subContent mirrors the current description after each edit.
            subContent = mViewBind.etContent.text.toString()
        }

        // Both branches add 1.0, so the result equals the number of chars; "ab12" gives 4.
        fun calculateLength(cs: CharSequence): Long {
            var count = 0.0
            for (i in cs.indices) {
                count += if (cs[i] > '\u0000') {
                    1.0
                } else {
                    1.0
                }
            }
            return Math.round(count)
        }
    }
    override fun createObserver() {
        // A successful new request shows the success layout; both of its callbacks close
        // activities through ComUtils.finishExceptList, and the first one also opens the
        // after-sale detail page for the first returned id, with the current time in the query.
        viewModel.refundState.observe(this) { resultState ->
            parseState(resultState, {a ->
                mViewBind.msv.showEmpty(R.layout.layout_success_empty,{view ->
                    ComUtils.finishExceptList(true)
                    if(a.size>0){
                        startCusWeb("https://h5.shop.example/#/afterSaleDeatil?refundID=${a[0]}&timestamp=${System.currentTimeMillis()}")
                    }
                },{
                    ComUtils.finishExceptList()
                })
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }
        // A successful edit tells the web page through h5context when one was set, then closes
        // this screen; the callback given to sendToWeb ignores the reply.
        viewModel.refundUpdateState.observe(this) { resultState ->
            parseState(resultState, {a ->
                if(h5context!=null){
                    val param=JSONObject()
                    param.put("success",true)
                    h5context!!.sendToWeb("refreshRefundInfo", param) {

                    }
                }
                finish()
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }
        // On error only a toast shows, mInfo stays null and submit keeps doing nothing.
        viewModel.orderDetailResponse.observe(this){state ->
            parseState(state, {
                refundinfo(it)
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }

        viewModel.refundDetailResponse.observe(this){state ->
            parseState(state, {
                refundDetail(it)
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }

    }
    /**
     * Fills the form from an existing request and turns each stored file into an ImageItem with
     * its url as path; uploadPicture then adds those whose url starts with "https" straight to
     * pictures without uploading them again.
     */
    internal  fun refundDetail(info : RefundDetailBean){
        mWInfo = info
        mViewBind.run {
            val product = info.productInfo
            ivShop.load(product.fileUrl)
            tvName.text = product.spuName
            tvSpecs.text = KUtils.specShow(product.skuAttrs)
            tvAmount.text = "购买数量："+product.quantity
            tvReason.text =  info.reasonVal
            etContent.setText(info.describe)
            tvGoods.text = if(info.isReceived) "已收到货" else "未收到货"
            info.files.forEach {
                val tp =ImageItem()
                tp.path = it.url
                tp.id =it.id.toLong()
                resultList.add(tp)
            }
            sortPhoto.data = resultList
            uploadPicture()
            // Restores the codes behind the shown texts, so resubmitting without changes keeps
            // them.
            getCurInfo(info.reason,info.isReceived)
            tvRefundPrice.text =AmountUtil.changeF2Y(info.refundPrice.toString())
            tvDesc.text = "最多¥"+AmountUtil.changeF2Y(info.refundPrice.toString())+"，含运费¥"+AmountUtil.changeF2Y(info.logisticsPrice.toString())

        }
        // Runs after the fields are filled, so an already complete request enables submit at once.
        onCheck()
    }
    private fun getCurInfo(value:Int,isReceive :Boolean){
        goodsType  = if(isReceive) 1 else 0
        reasonType = value
      }
    /**
     * Only the first product is shown, and an empty products list leaves the views unchanged.
     * tvRefundPrice gets presentTotal cut to an integer before formatting, and that text is what
     * submit sends.
     */
    internal  fun refundinfo(info : OrderDetailBean){
        mInfo = info
        mViewBind.run {
            val products = info.products
            if(products.isNotEmpty()){
                ivShop.load(products[0].fileUrl)
                tvName.text = products[0].spuName
                tvSpecs.text = KUtils.specShow(products[0].skuAttrs)
                tvAmount.text = "购买数量："+products[0].quantity
                tvRefundPrice.text =AmountUtil.changeF2Y(products[0].presentTotal.toInt().toString())
                tvDesc.text = "最多¥"+AmountUtil.changeF2Y(products[0].presentTotal.toString())+"，含运费¥"+AmountUtil.changeF2Y(info.logisticsPrice.toString())
            }

        }
    }

    /**
     * The picker opens with resultList preselected and returns the whole selection, so pictures is
     * rebuilt from nothing and every local image is compressed and uploaded again.
     */
    private fun addPhoto(){
        SelectPhotoUtil.selectPicture(this, object : OnImagePickCompleteListener2{
            override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                resultList = items
                mViewBind.sortPhoto.data = resultList
                resetSelectImageInfo()
                uploadPicture()
            }

            override fun onPickFailed(error: PickerError) {
            }

        },resultList)
    }
    private fun uploadPicture(){
        resultList.forEach { item ->
            val url = getUrl(item)
            // local files are compressed and uploaded, already uploaded ones are kept as they are
            if(!url.startsWith("https")){
                ImageCompressor.compress(this@ApplyRefundActivity, File(url),object : ImageCompressor.CompressResult{
                    override fun onSuccess(file: File) {
                        // "refund" is passed as the first upload argument; each finished upload adds
                        // its id and url, unless its photo was deleted meanwhile.
                        viewModel.upload("refund",file.absolutePath) {
                            if(resultList.contains(item)) pictures.add(Picture(it.id, it.url).also { pictureOf[item] = it })
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.d("ImageCompressor",e.toString())
                        KToastUtil.showShort("图片处理失败")
                    }
                })
            }else{
                 // Remote images are added at once, so they come before any entry still waiting
                 // for its upload.
                 pictures.add(Picture(item.id.toString(), item.path).also { pictureOf[item] = it })
            }

        }
    }

    /**
     * Reason and description are always required; with gStatus the goods state is required as
     * well.
     */
    private fun onCheck(){
        mViewBind.run {
            if(getBooleanExtra("gStatus")){
                isSubAble(tvReason.text.isNotEmpty()&&tvGoods.text.isNotEmpty()&&etContent.text!!.isNotEmpty())
            }else{
                isSubAble(tvReason.text.isNotEmpty()&&etContent.text!!.isNotEmpty())
            }

        }
    }
    /**
     * Enabling and background go together, so a disabled button also looks disabled.
     */
    private fun isSubAble(isSub :Boolean){
        mViewBind.tvGoSubmit.isEnabled = isSub
        mViewBind.tvGoSubmit.setBackgroundResource(if(isSub) R.drawable.shape_23_20 else R.drawable.shape_aa_20)
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: ArrayList<ImageItem>?
    ) {
        addPhoto()
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: ImageItem?,
        models: ArrayList<ImageItem>?
    ) {
        mViewBind.sortPhoto.removeItem(position)
        // uploads finish in any order, so the deleted photo's own entry is removed, if it has one yet
        model?.let { pictureOf.remove(it) }?.let { pictures.remove(it) }
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: ImageItem?,
        models: ArrayList<ImageItem>
    ) {
    }
    private fun getUrl(imageItem: ImageItem):String{
             return  imageItem.path
    }
    /**
     * Empties pictures and rebuilds photoLists from resultList in its current order; callers
     * refill pictures afterwards.
     */
    private fun resetSelectImageInfo(){
        pictures.clear()
        photoLists.clear()
        resultList.forEach {
            photoLists.add(getUrl(it))
        }
    }
    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<ImageItem>
    ) {
        // Only the order changes, so the uploaded entries are saved across the reset and put back
        // without a new upload; pictures keeps its old order.
        resultList = models
        mViewBind.sortPhoto.data = models
        val kept = ArrayList(pictures)
        resetSelectImageInfo()
        pictures.addAll(kept)
        Log.d("Exchanged",models.toString())
    }

}
