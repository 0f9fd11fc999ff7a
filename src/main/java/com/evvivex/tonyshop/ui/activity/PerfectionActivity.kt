/*
 * Collects a user's profile after login (gender, city, birthday, optional avatar and name) and
 * submits it through RequestLoginInfoViewModel. Clicks wired in initView reach onClick, which
 * opens pickers whose callbacks write the chosen values both to the screen and to the fields that
 * commitHome later sends. TextWatchers on the gender and address texts call clickState, so the
 * submit button is styled and enabled only once both are filled. An avatar goes through crop,
 * compression and upload, and the uploadState observer stores the returned URL in logoUrl. A
 * successful bindAccount marks the login in MMKV and replaces the task with MainActivity.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.github.gzuliyujiang.imagepicker.ActivityBuilder
import com.github.gzuliyujiang.imagepicker.CropImageView
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.SexPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.AddressPickerEntity
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.evvivex.tonyshop.databinding.ActivityPerfectionBinding
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginInfoViewModel
import com.evvivex.tonyshop.util.FileUtil
import com.evvivex.tonyshop.util.ImageCompressor
import com.evvivex.tonyshop.util.JsonParseUtil
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.weight.view.popup.CorPBottomDialog
import com.evvivex.tonyshop.weight.view.popup.PickerAddressPopup
import com.evvivex.tonyshop.weight.view.popup.SimpleCallBack
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import java.io.File
import java.text.SimpleDateFormat

//完善信息
class PerfectionActivity :
    BaseActivity1<BaseViewModel, ActivityPerfectionBinding>(),
    View.OnClickListener, OnDatePickedListener, OnOptionPickedListener {

    /**
     * Created lazily through viewModels() and scoped to this activity; the observers in
     * createObserver and every upload or bind request use this same instance.
     */
    private val viewModel by viewModels<RequestLoginInfoViewModel>()
    /**
     * Filled from the bundled address asset in initData; clicking the city row before that would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var localAddressList: java.util.ArrayList<AddressResponse>
    /**
     * true stands for 男 and false for 女; it chooses the picker's preselected option and is sent
     * as-is to bindAccount.
     */
    private var sexDate = true
    /**
     * Holds the last address pick; province, city and cityId are fed back into the popup to
     * preselect it.
     */
    private var province = ""
    private var city = ""
    private var cityId = ""
    /**
     * Stays empty until an avatar upload succeeds, and is submitted either way.
     */
    var logoUrl = ""


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.csGenderParent.setOnClickListener(this)
        mViewBind.csCityParent.setOnClickListener(this)
        mViewBind.csBirthdayParent.setOnClickListener(this)
        mViewBind.ivIcon.setOnClickListener(this)
        mViewBind.tvGoHome.setOnClickListener(this)
    }


    override fun createObserver() {
        // Only the success branch is handled here: the returned URL is kept for submission and
        // shown in ivIcon, with ic_logo as the fallback image.
        viewModel.uploadState.observe(this, Observer { resultState ->
            //请求结果
            parseState(resultState, { data ->
                logoUrl = data.url
                mViewBind.ivIcon.load(logoUrl, 4f, R.mipmap.ic_logo)
            })
        })


        //授权的结果
        viewModel.accountState.observe(this, Observer { resultState ->
            parseState(resultState, { data ->
                MMKV.defaultMMKV().putBoolean("loginState", true)
                // CLEAR_TASK with NEW_TASK removes this screen from the back stack, so pressing
                // back from MainActivity cannot return to it.
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }, {
                KToastUtil.showShort(it.message)
            })
        })
    }

    override fun initData() {
        super.initData()

        // The cast needs getLocalAddress to return an ArrayList at runtime; any other List type
        // would throw ClassCastException here.
        val parseJson = JsonParseUtil.getLocalAddress(FileUtil.readAssetsFile(this, "address.json"))
        localAddressList = parseJson as java.util.ArrayList<AddressResponse>


        // The source extra only chooses which log line is written; nothing else on this screen
        // depends on it.
        var source = intent.getIntExtra("source", 0)
        if (source == 1) {
            Log.e("tag", "微信登陆")
        } else {
            Log.e("tag", "正常手机登陆")
        }

        // Starts disabled; only clickState turns it on, once gender and address both have text.
        mViewBind.tvGoHome.isEnabled = false
        // Only afterTextChanged does work; every change to the gender text, including the one made
        // in onOptionPicked, re-runs clickState.
        mViewBind.tvGender.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("tag", "数据已经改变：" + s)
                clickState()
            }
        })

        // Same hook for the address text, which the address popup callback sets.
        mViewBind.tvAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("tag", "数据已经改变：" + s)
                clickState()
            }
        })
    }

    /**
     * The gray style is applied first and the early returns leave it in place, so the button looks
     * inactive whenever a field is empty. For example, gender "男" with an empty address gives gray
     * and false, and once both have text it gives the black style, enabled, and true. The return
     * value is not used by the callers here.
     */
    fun clickState(): Boolean {
        mViewBind.tvGoHome.setBackgroundResource(R.drawable.shape_gray_btn)
        mViewBind.tvGoHome.setTextColor(Color.GRAY)


        val gender = mViewBind.tvGender.text
        if (gender == null || gender.isEmpty()) {
            return false
        }

        val address = mViewBind.tvAddress.text
        if (address == null || address.isEmpty()) {
            return false
        }


        mViewBind.tvGoHome.setBackgroundResource(R.drawable.shape_login_black)
        mViewBind.tvGoHome.setTextColor(Color.WHITE)


        mViewBind.tvGoHome.isEnabled = true
        return true
    }

    /**
     * With secrecy excluded the picker has two options, which is what lets onOptionPicked map
     * position 0 to 男 and anything else to 女.
     */
    private fun genderDialog() {
        val sexPicker = SexPicker(this)
        sexPicker.setBodyWidth(140)
        sexPicker.setIncludeSecrecy(false)

        // The preselection follows the last choice; before any pick sexDate is true, so 男 is
        // preselected.
        if (sexDate) {
            sexPicker.setDefaultValue("男")
        } else {
            sexPicker.setDefaultValue("女")
        }
        sexPicker.setOnOptionPickedListener(this)
        sexPicker.wheelLayout.setOnOptionSelectedListener { index, option ->

        }
        sexPicker.show()
    }

    var updateBirthday = ""
    /**
     * Splits on "-" into year, month and day: "2022-3-14" gives 2022, 3, 14, and the zero-padded
     * "1990-05-07" written by onDatePicked also parses, because toInt accepts leading zeros. A
     * string without three numeric parts throws.
     */
    private fun birthdayDialog(birthday: String = "2022-3-14") {
        val picker = BirthdayPicker(this)
        val matcher = "-".toRegex()
        var arr_list = matcher.split(birthday)
        picker.setDefaultValue(arr_list[0].toInt(), arr_list[1].toInt(), arr_list[2].toInt())
        picker.setOnDatePickedListener(this)
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.show()
    }

    /**
     * Writing tvGender triggers its TextWatcher, so a pick also refreshes the submit button.
     */
    override fun onOptionPicked(position: Int, item: Any?) {
        if (position == 0) {
            sexDate = true
            mViewBind.tvGender.text = "男"
        } else {
            sexDate = false
            mViewBind.tvGender.text = "女"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBind.csGenderParent.id -> {
                genderDialog()
            }
            mViewBind.csCityParent.id -> {
                // Carries the previous selection so the popup opens on it; the callback below
                // replaces all three fields together.
                val related = AddressPickerEntity()
                related.province = (province)
                related.city = (city)
                related.cityId = (cityId)

                PickerAddressPopup(this, related, localAddressList,
                    object : SimpleCallBack<AddressPickerEntity> {
                        override fun call(info: AddressPickerEntity) {
                            // Shows province and city joined with no separator. City and its id are
                            // sent on submit.
                            mViewBind.tvAddress.text = "${info.province}${info.city}"
                            province = info.province
                            city = info.city
                            cityId = info.cityId
                        }
                    }).showPopup()
            }
            mViewBind.csBirthdayParent.id -> {
                // Reuses the date last shown, in the yyyy-MM-dd form set by onDatePicked, so the
                // picker reopens on it; otherwise it opens on the default date.
                val birthday = mViewBind.tvBirthday.text.toString()
                var temp = "2022-3-14"
                if (birthday.isNotEmpty()) {
                    temp = birthday
                }
                birthdayDialog(temp)
            }
            mViewBind.ivIcon.id -> {
                showPhoto()
            }
            mViewBind.tvGoHome.id -> {
                //提交的时候也判断以下，以防漏网之鱼
                commitHome()
            }
        }
    }

    /**
     * Repeats clickState's checks but gives a toast for whichever field is missing first, with
     * gender checked before city.
     */
    private fun commitHome() {

        val gender = mViewBind.tvGender.text
        if (gender == null || gender.isEmpty()) {
            KToastUtil.showShort("请选择性别")
            return
        }

        val address = mViewBind.tvAddress.text
        if (address == null || address.isEmpty()) {
            KToastUtil.showShort("请选择城市")
            return
        }

        // The name is trimmed and may be empty, updateBirthday is "" if no date was picked, and
        // logoUrl is "" if no avatar was uploaded.
        viewModel.bindAccount(
            logoUrl,
            mViewBind.etName.text.toString().trim(),
            sexDate,
            updateBirthday,
            cityId = cityId,
            city = city
        )
    }

    /**
     * The bottom dialog only routes the choice to onCamera or onGallery; both share the same crop,
     * compress and upload steps.
     */
    private fun showPhoto() {
        CorPBottomDialog(this, object : CorPBottomDialog.ChooseListener {
            override fun cameraListener(view: View?) {
                //拍照

                onCamera()
            }

            override fun galleryListener(view: View?) {
                //相册
                onGallery()
            }
        }).show()
    }

    /**
     * The crop is fixed at 1:1 with an oval overlay and a requested size of 400x400. The cropped
     * URI is resolved to a file path, compressed, and uploaded under the "avatar" key; the result
     * arrives later through uploadState.
     */
    private fun onCamera() {
        ImagePicker.getInstance().startCamera(this, true, object : PickCallback() {
            override fun onPermissionDenied(permissions: Array<String?>?, message: String?) {
                KToastUtil.showShort(message)
            }

            override fun cropConfig(builder: ActivityBuilder) {
                builder
                    .setMultiTouchEnabled(true)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1)
            }

            override fun onCropImage(imageUri: Uri) {
                val filePathByUri = FileUtil.getFilePathByUri(this@PerfectionActivity, imageUri)
                ImageCompressor.compress(
                    this@PerfectionActivity,
                    File(filePathByUri),
                    object : ImageCompressor.CompressResult {
                        override fun onSuccess(file: File) {
                            val path = file.absolutePath
                            viewModel.upload("avatar", path)
                        }

                        // A compression failure stops the flow before any upload, so logoUrl keeps
                        // its previous value.
                        override fun onError(e: Throwable) {
                            Log.e("tag", "compress error", e)
                            KToastUtil.showShort("图片处理失败，请重试")
                        }
                    })
            }
        })
    }

    /**
     * Same crop settings and compress-then-upload path as onCamera, started from the gallery
     * instead.
     */
    private fun onGallery() {
        ImagePicker.getInstance().startGallery(this, true, object : PickCallback() {
            override fun onPermissionDenied(permissions: Array<String?>?, message: String?) {
                KToastUtil.showShort(message)
            }

            override fun cropConfig(builder: ActivityBuilder) {
                builder
                    .setMultiTouchEnabled(true)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1)
            }

            override fun onCropImage(imageUri: Uri) {
                Log.e("tag", "$imageUri")
                val filePathByUri = FileUtil.getFilePathByUri(this@PerfectionActivity, imageUri)
                ImageCompressor.compress(
                    this@PerfectionActivity,
                    File(filePathByUri),
                    object : ImageCompressor.CompressResult {
                        override fun onSuccess(file: File) {
                            val path = file.absolutePath
                            viewModel.upload("avatar", path)
                        }

                        override fun onError(e: Throwable) {
                            Log.e("tag", "compress error", e)
                            KToastUtil.showShort("图片处理失败，请重试")
                        }
                    })
            }
        })
    }

    /**
     * Month and day are zero-padded so the text matches the yyyy-MM-dd pattern: 2022, 3, 14
     * becomes "2022-03-14". SimpleDateFormat reads that date as midnight in the device's default
     * time zone, and its epoch milliseconds become the string sent as the birthday.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val month_date = if (month < 10) {
            "0" + month
        } else {
            month.toString()
        }
        val day_date = if (day < 10) {
            "0" + day
        } else {
            day.toString()
        }
        val snnt_date = "${year}-${month_date}-${day_date}"
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(snnt_date)
        val stamp = date.time
        val timeStamp = stamp.toString()
        // Timestamp without the last three (millisecond) digits
        val temp = timeStamp.substring(0, timeStamp.length - 3)
        Log.e("tag", "${timeStamp}")
        Log.e("tag", "${temp}")
        // The full millisecond string is stored, not the shortened temp.
        updateBirthday = timeStamp
        // Shown in padded form, which birthdayDialog can split again when the row is tapped next
        // time.
        mViewBind.tvBirthday.text = snnt_date

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Passed on to ImagePicker so it can go on with the camera or gallery request once the
        // permission answer arrives.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.getInstance()
            .onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Passing results to ImagePicker is what delivers the picked or cropped image back to the
     * PickCallback's onCropImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }


}
