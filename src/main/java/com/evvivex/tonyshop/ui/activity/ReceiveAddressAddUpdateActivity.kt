/*
 * Adds a new receive address or edits an existing one, picked by whether the intent carries a
 * "receive_info" parcelable. initView reads the intent, wires the title bar, the region picker and
 * the save button, then calls fillInfo to seed the form and starts the areas fetch. Save checks
 * the inputs and sends either an add or an update request. Delete sends a delete request after a
 * confirm dialog. Results come back through the LiveData observers in createObserver, which show a
 * toast and close the page, in one add case after a short timer.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.mobile.beehive.util.KeyBoardUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.AddressPickerEntity
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.evvivex.tonyshop.data.model.bean.ReceiveAddressBean
import com.evvivex.tonyshop.data.repository.request.ReceiveAddressBody
import com.evvivex.tonyshop.databinding.ActivityReceiveAddressAddUpdateBinding
import com.evvivex.tonyshop.ui.popup.SimpleCallBack
import com.evvivex.tonyshop.ui.popup.noticeCancelable
import com.evvivex.tonyshop.ui.viewmodel.request.RequestReceiveAddressViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.FileUtil
import com.evvivex.tonyshop.util.JsonParseUtil
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.weight.view.popup.PickerAddressPopup
import com.evvivex.tonyshop.event.DeliveryDeleteEvent
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.finish
import org.greenrobot.eventbus.EventBus

/**
 * 新增/修改地址
 */
class ReceiveAddressAddUpdateActivity :
    BaseActivity1<BaseViewModel, ActivityReceiveAddressAddUpdateBinding>() {
    /**
     * Null means add mode and non-null means edit mode; this choice sets the title, whether the
     * delete button shows, and whether save calls addressAdd or addressUpdate.
     */
    var receiveAddressBean: ReceiveAddressBean? = null
    /**
     * Region picked for saving, with ids kept as strings; fillInfo sets it and the picker callback
     * replaces it, so save refuses only if neither has run.
     */
    private var addressPickerEntity: AddressPickerEntity? = null
    /**
     * Built on the first showCity call and reused after that.
     */
    private var pickerAddressPopup: PickerAddressPopup? = null
    internal val requestReceiveAddressViewModel: RequestReceiveAddressViewModel by viewModels()
    /**
     * Region tree for the picker; the areas response overwrites its contents in place, and
     * showCity falls back to the bundled asset only while it is still empty.
     */
    var localAddressList: ArrayList<AddressResponse> = arrayListOf()
    /**
     * When true, a successful add closes the page through initTimer with a result pair instead of
     * a plain finish.
     */
    var addressInfoSelect = false
    private val requestStoreViewModel: RequestStoreViewModel by viewModels()
    /**
     * Last chosen region names; they seed the picker, and edit mode overwrites them with the saved
     * address.
     */
    private var province: String = "北京市"
    private var city: String = "北京市"

    private var cityId: String = ""
    private var county: String = "东城区"
    /**
     * Set just before the delete request and read again when delete succeeds, to post the event
     * with the same id.
     */
    var deleteId: String? = null

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        receiveAddressBean =
            if (intent?.getParcelableExtra<ReceiveAddressBean>("receive_info") == null) null
            else intent?.getParcelableExtra<ReceiveAddressBean>("receive_info")
        // Falls back to false when there is no intent or the extra is missing.
        addressInfoSelect = intent?.getBooleanExtra("receive_info_select", false) ?: false
        mViewBind.includeTitle.tvTitle.text =
            if (receiveAddressBean == null) "新增收货地址" else "编辑收货地址"
        mViewBind.includeTitle.tvRight.text = "删除"
        mViewBind.includeTitle.tvRight.visibility =
            if (receiveAddressBean == null) View.GONE else View.VISIBLE
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }
        // The delete button is visible only in edit mode, so receiveAddressBean is non-null when
        // the confirm callback runs.
        mViewBind.includeTitle.tvRight.setOnClickListener {
            MaterialDialog(this).noticeCancelable("确认删除该地址吗？", simpleCallBack = object : SimpleCallBack {
                override fun back() {
                    deleteId = receiveAddressBean!!.id
                    requestReceiveAddressViewModel.addressDelete(deleteId!!)
                }
            })
        }
        mViewBind.tvAddress.setOnClickListener {
            showCity()
        }
        mViewBind.tvSave.setOnClickListener {
            // Ignores a tap that follows the previous one too closely, so one press cannot send
            // two add requests.
            if (ButtonUtils.isFastDoubleClick())//防止重复点击
                return@setOnClickListener
            val name = mViewBind.etName.text.toString().trim()
            val mobile = mViewBind.etMobile.text.toString().trim()
            val addressDetail = mViewBind.etAddressDetail.text.toString().trim()
            // Clearing focus fires the detail field's focus listener, which copies the typed
            // detail into tvAddressDetail before validation.
            hideKeyBoard()
            // Checks run in order: name, mobile, region, detail. The first one that fails shows
            // its toast and stops the save.
            if (name.isBlank()) {
                KToastUtil.showShort("请输入收件人姓名")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                KToastUtil.showShort("请填写正确的手机号")
                return@setOnClickListener
            }
            if (addressPickerEntity == null) {
                KToastUtil.showShort("请选择省、市、区")
                return@setOnClickListener
            }
            if (addressDetail.isBlank()) {
                KToastUtil.showShort("请输入详细地址")
                return@setOnClickListener
            }
            val isDefault = if (mViewBind.cbDefault.isChecked) 1 else 0
            // The region ids are held as strings, so toLong throws NumberFormatException if any of
            // them is blank or not numeric.
            val addressRequest = ReceiveAddressBody(
                name,
                addressDetail,
                mobile,
                isDefault,
                addressPickerEntity!!.provinceId.toLong(),
                addressPickerEntity!!.cityId.toLong(),
                addressPickerEntity!!.countyId.toLong()
            )
            // Only sends the request; success or failure is handled by the matching observer in
            // createObserver.
            if (receiveAddressBean == null) {
                requestReceiveAddressViewModel.addressAdd(addressRequest)
            } else {
                requestReceiveAddressViewModel.addressUpdate(receiveAddressBean!!.id, addressRequest)
            }
        }
        fillInfo()
        // Starts loading the region tree from the server; until it arrives, the picker uses the
        // asset file.
        requestStoreViewModel.areas()
    }

    /**
     * Seeds the form for add or edit mode and sets up the detail field, which switches between a
     * read-only text and an editor.
     */
    private fun fillInfo() {
        if (receiveAddressBean == null) {
            //新增
            addressPickerEntity = AddressPickerEntity()
            addressPickerEntity?.provinceId = "110000"
            addressPickerEntity?.cityId = "110100"
            addressPickerEntity?.countyId = "110101"

            addressPickerEntity?.province = province
            addressPickerEntity?.city = city
            addressPickerEntity?.county = county
            mViewBind.tvAddress.text = "$province-$city-$county"

        } else {
            //编辑
            mViewBind.etName.setText(receiveAddressBean!!.name)
            mViewBind.etMobile.setText(receiveAddressBean!!.mobile)
            mViewBind.tvAddress.text =
                "${receiveAddressBean!!.provinceName}-${receiveAddressBean!!.cityName}-${receiveAddressBean!!.countyName}"
            val addressDetail = receiveAddressBean!!.detail
            mViewBind.etAddressDetail.setText(addressDetail)
            mViewBind.tvAddressDetail.text = addressDetail
            // A saved non-blank detail is shown as tappable text; a blank one opens straight into
            // the editor.
            if (addressDetail.isNullOrBlank()) {
                mViewBind.etAddressDetail.visibility = View.VISIBLE
                mViewBind.tvAddressDetail.visibility = View.GONE
            } else {
                mViewBind.etAddressDetail.visibility = View.GONE
                mViewBind.tvAddressDetail.visibility = View.VISIBLE
            }
            mViewBind.cbDefault.isChecked = receiveAddressBean!!.isDefault
            // Copying the saved names into the fields makes the picker open on the stored region.
            province = receiveAddressBean!!.provinceName
            city = receiveAddressBean!!.cityName
            county = receiveAddressBean!!.countyName
            addressPickerEntity = AddressPickerEntity()

            addressPickerEntity?.province = province
            addressPickerEntity?.provinceId = receiveAddressBean!!.provinceId.toString()

            addressPickerEntity?.city = city
            addressPickerEntity?.cityId = receiveAddressBean!!.cityId.toString()

            addressPickerEntity?.county = county
            addressPickerEntity?.countyId = receiveAddressBean!!.countyId.toString()
        }
        // Tapping the text swaps in the editor, moves the cursor to the end and raises the
        // keyboard.
        mViewBind.tvAddressDetail.setOnClickListener {
            mViewBind.tvAddressDetail.visibility = View.GONE
            mViewBind.etAddressDetail.visibility = View.VISIBLE
            mViewBind.etAddressDetail.requestFocus()
            mViewBind.etAddressDetail.setSelection(mViewBind.etAddressDetail.text.toString().length)
            KeyBoardUtil.showKeyBoard(this, mViewBind.etAddressDetail)
        }
        // On losing focus the text view always mirrors the editor, but it swaps back only when the
        // text is non-empty, so an empty detail keeps the editor visible.
        mViewBind.etAddressDetail.setOnFocusChangeListener { v, hasFocus ->//输入框失去焦点隐藏
            val detail = mViewBind.etAddressDetail.text.toString()
            if (hasFocus) {
                mViewBind.etAddressDetail.onFocusChange(v, hasFocus)
            } else {
                mViewBind.tvAddressDetail.text = detail
                if (detail.isNotEmpty()) {
                    mViewBind.tvAddressDetail.visibility = View.VISIBLE
                    mViewBind.etAddressDetail.visibility = View.GONE
                }
            }
        }
        // Tapping the background clears focus from all fields, which also swaps a non-empty detail
        // back to text.
        mViewBind.llContent.setOnClickListener {
            hideKeyBoard()
        }
    }

    private fun showCity() {
        // Parses "address.json" from assets only when neither the server response nor an earlier
        // call has filled the list.
        if (localAddressList.isEmpty()) {
            val localAddressStr = FileUtil.readAssetsFile(this, "address.json")
            localAddressList = JsonParseUtil.getLocalAddress(localAddressStr) as ArrayList
        }
        val addressEntity = AddressPickerEntity()
        addressEntity.province = province
        addressEntity.city = city
        addressEntity.cityId = cityId
        addressEntity.county = county
        // addressEntity reaches the popup only on the first call, because later calls reuse the
        // existing popup.
        if (pickerAddressPopup == null) {
            pickerAddressPopup =
                PickerAddressPopup(this, addressEntity, localAddressList, object :
                    com.evvivex.tonyshop.weight.view.popup.SimpleCallBack<AddressPickerEntity> {
                    // The picker result becomes the region used on save, and its names also seed
                    // later picks.
                    override fun call(info: AddressPickerEntity) {
                        mViewBind.tvAddress.text = "${info.province}-${info.city}-${info.county}"
                        province = info.province
                        city = info.city
                        county = info.county
                        addressPickerEntity = info
                    }
                })
        }
        pickerAddressPopup?.showPopup()
    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        super.createObserver()
        requestReceiveAddressViewModel.receiveAddressAddResponse.observe(this) {
            parseState(it, {
                KToastUtil.showShort("添加成功")
                // A short delay is used before closing with the result when the page was opened
                // for address selection; otherwise it closes at once.
                if (addressInfoSelect) {
                    initTimer()
                } else {
                    finish()
                }
            }, {
                KToastUtil.showShort(it.errorMsg)
            })
        }
        requestReceiveAddressViewModel.receiveAddressUpdateResponse.observe(this) {
            parseState(it, {
                KToastUtil.showShort("编辑成功")
                finish()
            }, {
                KToastUtil.showShort(it.errorMsg)
            })
        }
        requestReceiveAddressViewModel.receiveAddressDeleteResponse.observe(this) {
            parseState(it, {
                KToastUtil.showShort("删除成功")
                // Tells subscribers which address id was removed before the page closes.
                EventBus.getDefault().post(DeliveryDeleteEvent(deleteId!!))
                finish()
            }, {
                KToastUtil.showShort(it.errorMsg)
            })
        }
        // No error handler is given, so a failed fetch leaves the list as it was, either empty or
        // filled from the asset.
        requestStoreViewModel.areasResponse.observe(this) {
            parseState(it, {
                localAddressList.clear()
                localAddressList.addAll(it)
            })
        }
    }

    private fun refreshAddressInfo() {
        // Passes the select flag as a key/value pair to the library finish helper.
        finish(Pair("receive_info_select", addressInfoSelect))
    }

    //延时后带结果关闭页面
    private fun initTimer() {
        // onFinish runs after 500 ms; the 100 ms ticks do nothing.
        val retryTimer = object : CountDownTimer(500, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                refreshAddressInfo()
            }
        }
        retryTimer.start()
    }

    //关闭软键盘
    private fun hideKeyBoard() {
        // Clearing all three fields ensures that no editor keeps focus once the soft keyboard is
        // hidden.
        mViewBind.etName.clearFocus()
        mViewBind.etMobile.clearFocus()
        mViewBind.etAddressDetail.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }
}
