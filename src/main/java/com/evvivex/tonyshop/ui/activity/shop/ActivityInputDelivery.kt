/*
 * Lets the user enter a logistics tracking number for an after-sale record, either typed or
 * scanned with the camera, then pick or auto-detect the express company and submit. Every change
 * to the number calls autoLogistics. A detection success fills expressCompanyId and enables submit
 * through checkSubmitState, while a failure clears it and asks for a manual choice. The company
 * list is loaded once in initData and flattened into the letter-indexed data the picker dialog
 * uses. Submit sends postSaleId, logisticsNo and expressCompanyId to refundLogistics, and its
 * success notifies the mini program and closes the screen.
 */
package com.evvivex.tonyshop.ui.activity.shop

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.PermissionUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.ExpressCompanyBean
import com.evvivex.tonyshop.databinding.ActivityInputDeliveryBinding
import com.evvivex.tonyshop.mini.Native2MiniUtils
import com.evvivex.tonyshop.mini.scan.CustomScanActivity
import com.evvivex.tonyshop.ui.popup.CallBackWithData
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.SimpleCallBack
import com.evvivex.tonyshop.ui.popup.deliveryChoose
import com.evvivex.tonyshop.ui.popup.noticeFull
import com.evvivex.tonyshop.ui.viewmodel.request.ExpressCompanyViewModel
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger

class ActivityInputDelivery : BaseActivity1<BaseViewModel, ActivityInputDeliveryBinding>() {
    val expressCompanyViewModel by viewModels<ExpressCompanyViewModel>()
    /**
     * Filled from the "post_sale_id" intent extra and left null if the extra is absent. Submit
     * passes it with a non-null assertion, so the screen expects the extra to be present.
     */
    private var postSaleId: String? = null
    var logisticsNo: String? = null
    var expressCompanyId: String? = null
    /**
     * Gates the submit button. It becomes true when a company is picked or auto-detected, and
     * false when detection fails.
     */
    var validExpress: Boolean = false
    /**
     * Raw company groups as returned by the server, kept sorted. expressCompanySort holds every
     * company from all groups in that sorted order, and keys holds the uppercase group
     * abbreviations shown as the picker's index.
     */
    val expressCompany = ArrayList<ExpressCompanyBean>()
    val expressCompanySort = ArrayList<ExpressCompanyBean.ExpressCompany>()
    val keys = ArrayList<String>()
    override fun initView(savedInstanceState: Bundle?) {
        intent?.getStringExtra("post_sale_id")?.let {
            postSaleId = it
        }

        mViewBind.includeTitle.tvTitle.text = "填写物流单号"

        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        mViewBind.etDeliveryNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, including the setText done after a scan, so detection is always
            // requested for the current trimmed text.
            override fun afterTextChanged(s: Editable?) {
                logisticsNo = s.toString().trim()
                expressCompanyViewModel.autoLogistics(logisticsNo!!)
            }

        })
    }

    override fun initData() {
        super.initData()
        // Requests the company list once. The observer in createObserver appends the result to the
        // lists.
        expressCompanyViewModel.expressCompany()

        mViewBind.tvSubmit.setOnClickListener {
            expressCompanyViewModel.refundLogistics(postSaleId!!, logisticsNo!!, expressCompanyId!!)
        }

        mViewBind.clChooseDelivery.setOnClickListener {
            // The picker opens only once a non-blank number has been entered.
            if (mViewBind.etDeliveryNo.text.toString().trim().isNotEmpty()) {
                MaterialDialog(this, FullDialog).deliveryChoose(
                    expressCompanySort,
                    keys,
                    object : CallBackWithData<ExpressCompanyBean.ExpressCompany> {
                        override fun back(data: ExpressCompanyBean.ExpressCompany) {
                            mViewBind.tvExpressCompany.text = data.expressName
                            expressCompanyId = data.id
                            mViewBind.tvExpressRemind.text = "切换快递公司"
                            mViewBind.tvExpressRemind.visibility = View.VISIBLE
                            validExpress = true
                            checkSubmitState()
                        }
                    })
            }
        }

        mViewBind.imgScan.setOnClickListener {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                goScanQr()
            } else {
                checkPermission()
            }
        }

    }

    override fun createObserver() {
        super.createObserver()

        expressCompanyViewModel.expressCompanyResponse.observe(this) { baseResp ->
            parseState(baseResp, {
                // sort() uses the natural ordering of ExpressCompanyBean, so that ordering decides
                // the group order in both keys and expressCompanySort.
                expressCompany.addAll(it)
                expressCompany.sort()
                expressCompany.forEach { bean ->
                    if (!keys.contains(bean.abbreviation)) {
                        keys.add(bean.abbreviation.uppercase())
                    }
                    // Each company is stamped with its group's uppercase abbreviation so the
                    // picker can place it under the matching entry in keys.
                    bean.expressCompanyVos.forEach {
                        it.abbreviation = bean.abbreviation.uppercase()
                        expressCompanySort.add(it)
                    }
                }
            }, {
                KToastUtil.showShort(it.message)
            })
        }

        expressCompanyViewModel.refundLogisticsResponse.observe(this) { baseResp ->
            parseState(baseResp, {
                // A successful submit ends the screen. A failure only shows a toast and leaves the
                // input in place for another try.
                finishPageAndSend2MPaas()
            }, {
                KToastUtil.showShort(it.message)
            })
        }

        expressCompanyViewModel.autoExpressCompanyResponse.observe(this) { baseResp ->
            parseState(baseResp, {
                mViewBind.tvExpressCompany.text = it.expressCompanyName
                expressCompanyId = it.expressCompanyId
                mViewBind.tvExpressRemind.text = "切换快递公司"
                mViewBind.tvExpressRemind.visibility = View.VISIBLE
                validExpress = true
                checkSubmitState()
            }, {
                mViewBind.tvExpressCompany.text = "请选择快递公司"
                mViewBind.tvExpressRemind.text = "手动选择"
                mViewBind.tvExpressRemind.visibility = View.VISIBLE
                expressCompanyId = null
                validExpress = false
                checkSubmitState()
            })
        }
    }

    /**
     * Enabling and the background drawable both follow validExpress: black when submit is allowed,
     * gray otherwise.
     */
    fun checkSubmitState() {
        mViewBind.tvSubmit.isEnabled = validExpress

        mViewBind.tvSubmit.apply {
            setBackgroundResource(if (validExpress) R.drawable.shape_btn_bg_black_circle else R.drawable.shape_btn_bg_gray_circle)
        }
    }

    fun finishPageAndSend2MPaas() {
        // Sends the "refreshRefundInfo" event with an empty JSON payload through Native2MiniUtils
        // before the activity finishes.
        Native2MiniUtils.nativeToMini("refreshRefundInfo", JSONObject()) {}
        finish()
    }

    /**
     * Requests the camera permission and opens the scanner once it is granted. A permanent denial
     * shows a dialog whose confirm action opens the app's settings page. An ordinary denial calls
     * this method again, which asks once more.
     */
    private fun checkPermission() {
        val hasGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA)

        if (!hasGranted) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        goScanQr()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>,
                    ) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            MaterialDialog(this@ActivityInputDelivery).noticeFull(
                                getString(R.string.permission_camera_open_title),
                                getString(R.string.permission_camera_open_remind_content),
                                "去开启",
                                "拒绝",
                                object : SimpleCallBack {
                                    override fun back() {
                                        PermissionUtils.launchAppDetailsSettings()
                                    }

                                }
                            )
                        } else {
                            checkPermission()
                        }
                    }

                })
                .request()
        }
    }

    private fun goScanQr() {
        // Starts the scanner with "type" set to 2. The result callback reads the "code" extra, and
        // a cancelled or blank result leaves the current input unchanged.
        ActivityMessenger.startActivityForResult(this, CustomScanActivity::class.java, "type" to 2) {
            val code = it?.getStringExtra("code")
            if (!code.isNullOrBlank()) {
                logisticsNo = code
                mViewBind.etDeliveryNo.setText(code)
                expressCompanyViewModel.autoLogistics(code)
            }
        }
    }
}
