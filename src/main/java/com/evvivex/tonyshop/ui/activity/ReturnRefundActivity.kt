/*
 * Lets a user file a return-and-refund request for an order, or edit an existing refund when the
 * isWeb extra is set. initView asks the view model for order or refund detail by orderNo, and
 * createObserver fills the form from whichever response arrives, storing it in mInfo or mWInfo for
 * the submit button to read. Photos in the nine-photo grid live in resultList, and uploadPicture
 * turns each one into a Picture in pictures, uploading local files first, while pictureOf ties
 * each photo to its entry. The text watcher strips leading blanks and caps the description at 170
 * characters, and onCheck enables submit only when a reason and a description are both present.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Context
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
import com.evvivex.tonyshop.data.model.bean.UploadResponse
import com.evvivex.tonyshop.databinding.ActivityReturnRefundBinding
import com.evvivex.tonyshop.ext.getBooleanExtra
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.ui.popup.CallBackWithData
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.orderRefund
import com.evvivex.tonyshop.ui.viewmodel.request.RequestRefundViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.ImageCompressor
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.KUtils
import com.evvivex.tonyshop.util.SelectPhotoUtil
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.io.File
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class ReturnRefundActivity: BaseActivity1<BaseViewModel, ActivityReturnRefundBinding>(), BGASortableNinePhotoLayout.Delegate {
    companion object {
        /**
         * Held in the companion, so it is shared by every instance and outlives any one activity.
         * It stays null unless setContext was called, and it is read only when an edit succeeds.
         */
        var h5context: H5BridgeContext?=null
        fun setContext(h5Context:H5BridgeContext){
            h5context = h5Context
        }
    }
    private var mInfo: OrderDetailBean? = null
    private var mWInfo: RefundDetailBean? = null
    private var orderNo: String = ""
    private var subContent: String = ""
    /**
     * Stays -1 until a reason is picked in the popup or loaded from an existing refund.
     */
    private var reasonType: Int = -1
    /**
     * The photos shown in the grid, in grid order. Whole-list replacements (a pick or a reorder)
     * assign a new list, so uploaded() checks membership against the current one.
     */
    private var resultList = ArrayList<ImageItem>()
    /**
     * Rebuilt by resetSelectImageInfo to hold the path of each photo in resultList.
     */
    private val photoLists = ArrayList<String>()
    var pictures = arrayListOf<Picture>()
    // The entry of pictures that each grid photo gave, so a deleted photo takes its own entry along.
    private val pictureOf = HashMap<ImageItem, Picture>()
    private val viewModel: RequestRefundViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        // The !! makes a missing orderNo extra throw at start-up.
        orderNo = this.getStringExtra("orderNo")!!
        if(this.getBooleanExtra("isWeb")){
            viewModel.refundDetail(orderNo)
        }else{
            viewModel.orderDetail(orderNo)
        }
        // Pans the window instead of resizing it, so the form layout keeps its size when the
        // keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mViewBind.apply {
            includeTitle.tvTitle.text = "退货退款"
            includeTitle.imgBack.setOnClickListener {
                finish()
            }
            llReason.setOnClickListener {
                showResonPop()
            }
            tvGoSubmit.setOnClickListener {
                if (etContent.text.toString().isEmpty()) {
                    KToastUtil.showShort("请填写问题描述原因")
                    return@setOnClickListener
                }
                if (tvReason.text.toString().isEmpty()) {
                    KToastUtil.showShort("请选择申请原因")
                    return@setOnClickListener
                }
                // With isWeb, an existing refund is edited by its id. Otherwise a new refund is
                // filed for the order, covering every product line. mWInfo and mInfo are set only
                // by the detail responses, so submitting before the response arrives does nothing.
                if ((if (this@ReturnRefundActivity.getBooleanExtra("isWeb")) mWInfo else mInfo) == null) return@setOnClickListener
                if(this@ReturnRefundActivity.getBooleanExtra("isWeb")){
                    viewModel.refundUpdateOrder(
                        mWInfo!!.id,
                        RefundUpdateBody(
                            avAmout.amount,
                            "",
                            reasonType,
                            etContent.text.toString(),
                            pictures,
                            1,
                            1
                        )
                    )
                }else{
                    val orderitemids = arrayListOf<String>()
                    mInfo!!.products.forEach{
                        orderitemids.add(it.orderItemId)
                    }
                    viewModel.refundOrder(
                        mInfo!!.orderId,
                        RefundBody(
                            mInfo!!.orderNo,
                            avAmout.amount,
                            "",
                            reasonType,
                            etContent.text.toString(),
                            pictures,
                            orderitemids,
                            1,
                            1
                        )
                    )
                }

            }
            sortPhoto.setDelegate(this@ReturnRefundActivity)
            // Stops the scrolling parent from taking the gesture, so a long description can scroll
            // inside the field. While a finger moves, the field is made unfocusable so a drag does
            // not focus it. On lift, focus and parent interception are restored. Returning false
            // lets the EditText still handle every event.
            etContent.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> etContent.setFocusable(false)

                    MotionEvent.ACTION_UP -> {
                        etContent.setFocusable(true)
                        etContent.setFocusableInTouchMode(true)
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            })
            etContent.addTextChangedListener(mTextWatcher)
        }
    }

    private fun showResonPop() {
        // The current reason text is passed to the popup. The chosen item's reason code is kept
        // for submission, and its title is shown.
        MaterialDialog(this, FullDialog).orderRefund(
            mViewBind.tvReason.text.toString(),
            object : CallBackWithData<OrderCancelTypeBean> {
                override fun back(data: OrderCancelTypeBean) {
                    reasonType = data.reason
                    mViewBind.tvReason.text = data.title
                    onCheck()
                }
            },
            1
        )
    }

    private fun getCurInfo(reasonVal: Int) {
        reasonType = reasonVal
    }

    private fun onCheck() {
        mViewBind.apply {
            // Both the reason label and the description must be non-empty. The same check as the
            // submit click, but it only changes the button's enabled state and background.
            val isSub = (tvReason.text.isNotEmpty() && etContent.text!!.isNotEmpty())
            isSubAble(isSub)
        }
    }

    private fun isSubAble(isSub: Boolean) {
        mViewBind.apply {
            tvGoSubmit.isEnabled = isSub
            tvGoSubmit.setBackgroundResource(if (isSub) R.drawable.shape_23_20 else R.drawable.shape_aa_20)
        }
    }
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        private var editStart = 0
        private var editEnd = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val s2 = s.toString()
            val len = s2.length
            if (s.toString().isNotEmpty()) {
                // Matches text with no leading whitespace. Runs of whitespace inside or at the
                // end are allowed, so "a  b" and "ab " pass while " ab" does not.
                val p = Pattern.compile("^[^\\s]+(\\s+[^\\s]+)*\\s*$")
                val m = p.matcher(s2)
                if (!m.matches()) {
                    if (s2[0].isWhitespace()) {
                        // The watcher is still attached, so this delete re-enters it and several
                        // leading blanks are stripped one per pass.
                        s!!.delete(0, 1)
                    } else {
                        s!!.delete(len - 1, len)
                    }
                }
            }
            // The selection is read after any whitespace deletion above. For a pasted text,
            // editStart and editEnd are both the cursor position.
            editStart = mViewBind.etContent.selectionStart
            editEnd = mViewBind.etContent.selectionEnd
            // The listener is detached so the trimming deletes below do not re-enter
            // afterTextChanged.
            mViewBind.etContent.removeTextChangedListener(this)
            // Removes characters just before the cursor until the text fits. Example: a paste
            // bringing the length to 173 with the cursor at 173 deletes index 172, then 171, then
            // 170, leaving 170 characters.
            while (calculateLength(s.toString()) > 170) {
                s!!.delete(editStart - 1, editEnd)
                editStart--
                editEnd--
            }
            // Re-attached only after trimming, so later edits are checked again.
            mViewBind.etContent.addTextChangedListener(this)
            setTextCount()
            onCheck()
        }

        private fun setTextCount() {
            mViewBind.tvCount.text =
                calculateLength(mViewBind.etContent.text.toString()).toString() + "/" + "170"
            // subContent mirrors the field after every edit.
            subContent = mViewBind.etContent.text.toString()
        }

        // Every character adds 1.0, whatever its code, so the rounded result equals the character
        // count.
        private fun calculateLength(cs: CharSequence): Long {
            var len = 0.0
            var i = 0
            while (i < cs.length) {
                val tmp = cs[i].toInt()
                len += if (tmp > 0 && tmp < 127) {
                    1.0
                } else {
                    1.0
                }
                i++
            }
            return Math.round(len)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Only a touch-down can hide the keyboard. Other events go to the window and then to
        // onTouchEvent, the same path as the default Activity dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {

            val v = currentFocus
            // Hides the keyboard and drops focus when the focused view is an EditText and the
            // touch lands outside it.
            if (isShouldHideInput(v, ev)) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                mViewBind.etContent.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Both getLocationInWindow and the dispatched event use window coordinates. Example: a
        // field at (20, 300) sized 600x200 keeps the keyboard for a touch at (100, 400) and hides
        // it for one at (100, 600). A touch exactly on an edge counts as outside, because the
        // comparisons are strict.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun createObserver() {
        viewModel.refundState.observe(this) {
            // The response is a list of refund ids. The first callback of the success page
            // finishes the other activities and opens a web page for the first id, with the
            // current time appended. The second callback only finishes the other activities.
            parseState(it, { ids ->
                mViewBind.msv.showEmpty(R.layout.layout_success_empty, {
                    ComUtils.finishExceptList(true)
                    if (ids.size > 0) {
                        startCusWeb("https://h5.shop.example/#/afterSaleDeatil?refundID=" + ids[0] + "&timestamp=" + System.currentTimeMillis())
                    }
                }, {
                    ComUtils.finishExceptList()
                })
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }
        viewModel.refundUpdateState.observe(this) {
            parseState(it, {
                // Tells the web page to refresh its refund info, but only when a bridge context
                // was stored. The activity finishes either way.
                if(h5context!=null){
                    val obj = JSONObject()
                    obj["success"] = true
                    h5context!!.sendToWeb("refreshRefundInfo", obj) {

                    }
                }
                finish()
            }, {
                KToastUtil.showLong(it.errorMsg)
            })
        }
        viewModel.orderDetailResponse.observe(this) {
            parseState(it, {
                refundinfo(it)
            }, { KToastUtil.showLong(it.errorMsg) })
        }
        viewModel.refundDetailResponse.observe(this) {
            parseState(it, {
                refundDetail(it)
            }, { KToastUtil.showLong(it.errorMsg) })
        }
    }

    /**
     * Fills the form from an existing refund. The product quantity becomes both the amount and the
     * value passed to setGoods_storage. Each stored file becomes an ImageItem carrying its server
     * url and id, so uploadPicture adds it to pictures directly without uploading it. Because
     * resultList is appended to, not replaced, any photos already in the grid are kept.
     */
    fun refundDetail(info: RefundDetailBean) {
        mWInfo = info
        mViewBind.apply {
            ivShop.load(info.productInfo.fileUrl)
            tvName.text = info.productInfo.spuName
            tvSpecs.text =
                KUtils.specShow(info.productInfo.skuAttrs)
            tvAmount.text = "购买数量：${info.productInfo.quantity}"
            avAmout.amount = info.productInfo.quantity
            avAmout.setGoods_storage(info.productInfo.quantity)
            tvReason.text= info.reasonVal
            etContent.setText( info.describe)

            info.files.forEach {
                val imgItem = ImageItem()
                imgItem.path = it.url
                imgItem.id = it.id.toLong()
                resultList.add(imgItem)
            }
            sortPhoto.data = resultList
            uploadPicture()

            getCurInfo(info.reason)

            onCheck()
        }

    }
    /**
     * Only the first product is shown, and nothing is filled when the list is null or empty.
     * Submission still covers every product line.
     */
    fun refundinfo(info: OrderDetailBean) {
        mInfo = info
        mViewBind.apply {
            if(!info.products.isNullOrEmpty() && info.products.size > 0){
                ivShop.load(info.products[0].fileUrl)
                tvName.text = info.products[0].spuName
                tvSpecs.text =
                    KUtils.specShow(info.products[0].skuAttrs)
                tvAmount.text = "购买数量：${info.products[0].quantity}"
                avAmout.amount = info.products[0].quantity
                avAmout.setGoods_storage(info.products[0].quantity)
            }


        }
    }
    private fun addPhoto() {
        // The current resultList is handed to the picker. On completion the whole list is
        // replaced, pictures is cleared, and every photo is processed again. A failed pick leaves
        // everything as it was.
        SelectPhotoUtil.selectPicture(this, object : OnImagePickCompleteListener2 {
            override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                resultList = items
                mViewBind.sortPhoto.data = resultList
                resetSelectImageInfo()
                uploadPicture()
            }

            override fun onPickFailed(error: PickerError) {

            }
        }, resultList)
    }

    /**
     * Paths not starting with "https" are treated as local files, then compressed and uploaded.
     * The rest are already on the server and go into pictures directly. Uploaded entries are
     * appended as each response arrives, unless their photo was deleted meanwhile.
     */
    private fun uploadPicture() {
        resultList.forEach { item ->
            val url = getUrl(item)
            if (!url.startsWith("https")) {
                // Compression runs asynchronously. If it fails, the uncompressed file at the
                // original path is uploaded instead.
                ImageCompressor.compress(this, File(url),object : ImageCompressor.CompressResult{
                    override fun onSuccess(file: File) {
                        viewModel.upload("refund",file.absolutePath) { uploaded(item, it) }
                    }
                    override fun onError(e: Throwable) {
                        Log.d("ImageCompressor",e.toString())
                        viewModel.upload("refund", url) { uploaded(item, it) }
                    }

                })
            } else {
                // Server-side photos keep their own id and path, and their entry is added at once,
                // in grid order.
                pictures.add(Picture(item.id.toString(), item.path).also { pictureOf[item] = it })
            }
        }
    }

    /**
     * The check uses the resultList current when the response arrives. If the photo was deleted or
     * the list was replaced in the meantime, the result is dropped.
     */
    private fun uploaded(item: ImageItem, response: UploadResponse) {
        if (resultList.contains(item)) pictures.add(Picture(response.id, response.url).also { pictureOf[item] = it })
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: ArrayList<ImageItem>?
    ) {
        // Any tap on the add cell opens the picker, whatever its position.
        addPhoto()
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: ImageItem?,
        models: ArrayList<ImageItem>
    ) {

    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: ImageItem?,
        models: ArrayList<ImageItem>?
    ) {
        // Only the grid is updated here. resultList stays as it is unless the grid shares the same
        // list object.
        mViewBind.sortPhoto.removeItem(position)
        // Uploads finish in any order, so the deleted photo's own entry is removed, if it has one
        // yet.
        model?.let { pictureOf.remove(it) }?.let { pictures.remove(it) }
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<ImageItem>
    ) {
        // A reorder resets pictures and runs the upload pass again over the new order, so local
        // photos are compressed and uploaded once more. Their entries are appended in the order
        // the responses arrive.
        resultList = models
        mViewBind.sortPhoto.data = models
        resetSelectImageInfo()
        uploadPicture()
        Log.d("Exchanged", models.toString())
    }

    private fun getUrl(imageItem: ImageItem): String {
        return imageItem.path
    }

    private fun resetSelectImageInfo() {
        // Empties pictures without touching pictureOf. The upload pass that follows refills
        // pictures.
        pictures.clear()
        photoLists.clear()
        resultList.forEach {
            photoLists.add(getUrl(it))
        }
    }
}
