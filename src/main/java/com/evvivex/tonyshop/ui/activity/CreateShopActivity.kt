/*
 * Runs the create-store form: a store name, a province-city-district text, a detail address, an
 * optional contact number, five photo slots and an agreement checkbox, which on submit become a
 * CreateStoreBody sent through RequestStoreViewModel. The coordinates in lat and lon start at
 * fixed defaults. Whichever ran last overwrites them: the one-shot AMap location fix, forward
 * geocoding of the typed or picked address, or a point chosen in ChooseMapActivity. Photos go from
 * the picker through compression, an EXIF landscape check, upload and album authorization, and the
 * result lands in the slot named by curPostion while canSelPos is true. The MapView lifecycle is
 * forwarded from the activity callbacks, and the location client is torn down on every pause.
 */
package com.evvivex.tonyshop.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.github.gzuliyujiang.imagepicker.ActivityBuilder
import com.github.gzuliyujiang.imagepicker.CropImageView
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.AddressPickerEntity
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.evvivex.tonyshop.data.model.bean.NinePhotoBean
import com.evvivex.tonyshop.data.repository.request.AlbumAuthorizedBody
import com.evvivex.tonyshop.data.repository.request.CreateStoreBody
import com.evvivex.tonyshop.databinding.ActivityCreateStoreBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.mini.MPaasMiniManager
import com.evvivex.tonyshop.ui.adapter.ShopPhotoAdapter
import com.evvivex.tonyshop.ui.popup.CustomPhoneMobilePopup
import com.evvivex.tonyshop.ui.view.autolink.MODE_CUSTOM
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginInfoViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.util.AutoLinkHerfManager
import com.evvivex.tonyshop.util.FileUtil
import com.evvivex.tonyshop.util.ImageCompressor
import com.evvivex.tonyshop.util.JsonParseUtil
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.LocationUtils
import com.evvivex.tonyshop.util.PermissionUtils
import com.evvivex.tonyshop.weight.view.popup.PickerAddressPopup
import com.evvivex.tonyshop.weight.view.popup.SimpleCallBack
import com.tencent.mmkv.MMKV

import java.io.File
import java.util.regex.Pattern

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.isEmpty
import me.hgj.jetpackmvvm.util.GhostFragment
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.putExtras

/**
 * Acts as its own LocationSource, so AMap calls activate and deactivate on it, and as the
 * AMapLocationListener that receives the fix from the client built in activeLocation.
 */
class CreateShopActivity : BaseActivity1<BaseViewModel, ActivityCreateStoreBinding>(),
    LocationSource,
    AMapLocationListener {
    /**
     * Used only for photo upload and album authorization; createObserver chains its two result
     * streams.
     */
    private val requestLoginInfoViewModel: RequestLoginInfoViewModel by viewModels()

    /**
     * 定位需要的声明
     */
    private var mlocationClient //定位发起端
            : AMapLocationClient? = null
    private var mLocationOption //定位参数
            : AMapLocationClientOption? = null
    private var mListener //定位监听器
            : LocationSource.OnLocationChangedListener? = null

    /**
     * Taken from the MapView once in init and null before that.
     */
    private var aMap: AMap? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Index into itemData of the slot that the next rejection or authorization result writes to;
     * the tap handler sets it 100 ms after the tap.
     */
    var curPostion = 0

    /**
     * Province-city-district tree for the picker. The areas response fills it, or the bundled
     * address.json asset does if the list is still empty when the picker opens.
     */
    var localAddressList: ArrayList<AddressResponse> = arrayListOf()
    /**
     * Allows one write into itemData[curPostion] per tap: the delayed tap handler sets it true,
     * and whichever writes first clears it, either the landscape rejection or the authorization
     * response.
     */
    var canSelPos = true

    /**
     * Link texts passed to AutoLinkHerfManager. They must match the substrings of the agreement
     * sentence and the when branches character for character, because the click handler compares
     * transformedText against them.
     */
    private var cusModes =
        arrayListOf("《托你商家版服务协议》", "《托你商家版隐私政策》", "《预约服务及结算协议》")

    /**
     * Photo slots in grid order; their type values 1, 2, 3 and 4 are sent per file on submit. The
     * first three set the trailing flag explicitly, and the two type-4 slots rely on constructor
     * defaults.
     */
    private val itemData = arrayListOf(
        NinePhotoBean("门头照", "", "", 1, true),
        NinePhotoBean("店内环境", "", "", 2, true),
        NinePhotoBean("工位照", "", "", 3, true),
        NinePhotoBean("工位照", type = 4),
        NinePhotoBean("工位照", type = 4)

    )

    var province = ""
    var city = ""
    var county = ""
    /**
     * Place name sent as store.location: a chosen POI title sets it, and a geocode with no match
     * clears it.
     */
    var location = ""
    private var cityId = ""

    /**
     * Fallback coordinates used until a fix or geocode arrives; they are restored when a geocode
     * finds no match.
     */
    private val LAT_DEFAULT: Double = 31.25719
    private val LON_DEFAULT: Double = 121.51636
    private var lat: Double = LAT_DEFAULT
    private var lon: Double = LON_DEFAULT

    private val adapter: ShopPhotoAdapter by lazy { ShopPhotoAdapter() }

    /**
     * 实例化一个ViewModel
     */
    private val requestStoreViewModel: RequestStoreViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // The MapView needs onCreate with the saved state before any map access, so this runs
        // before init, which reads mViewBind.map.map.
        mViewBind.map.onCreate(savedInstanceState)
        init()
    }

    override fun initData() {
        super.initData()

        // Slots are later edited in place in itemData and redrawn with notifyItemChanged at
        // curPostion.
        adapter.setNewInstance(itemData)

        // The sheet opens at once, but the slot index and the write gate change only after 100 ms.
        // Until then, a pending result still targets the previously tapped slot, if the gate is
        // still open.
        adapter.setOnItemClickListener { _, _, i ->
            //记录当前点击的位置
            Handler().postDelayed({
                canSelPos = true
                curPostion = i
            }, 100)

            showPhoto()
        }

        //获取省市区信息
        requestStoreViewModel.areas()
    }

    /**
     * Chooses one of three banner states. With location enabled, both prompts are hidden and
     * locationState is stored in MMKV. With location disabled after it was once enabled, the
     * go-open link shows. Otherwise LocationUtils.getLocationisNever picks between the go-open
     * link and the select row.
     */
    private fun isShowLocation() {
        if (LocationUtils.isOpenLocation(this)) {
            mViewBind.tvOpenDesc.text = "位置有误将直接影响到店客户体验，请确保位置精准！"
            mViewBind.ivImg.setImageResource(R.mipmap.tuoni_ic_c_info)
            mViewBind.tvGoOpen.visibility = View.GONE
            mViewBind.llSelect.visibility = View.GONE

            // Kept so that a later visit with location switched off shows the go-open link instead
            // of the select row.
            MMKV.defaultMMKV().putBoolean("locationState", true)

        } else {

            mViewBind.tvOpenDesc.text = "打开定位获取精准位置帮助用户到店哦～"
            mViewBind.ivImg.setImageResource(R.mipmap.tuoni_ic_c_address)
            if (MMKV.defaultMMKV().decodeBool("locationState")) {
                mViewBind.tvGoOpen.visibility = View.VISIBLE
                mViewBind.llSelect.visibility = View.GONE
            } else {
                mViewBind.tvGoOpen.visibility = if (LocationUtils.getLocationisNever(this)) View.VISIBLE else View.GONE
                mViewBind.llSelect.visibility = if (LocationUtils.getLocationisNever(this)) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * On ACTION_DOWN it hides the keyboard and clears focus from both text fields when the touch
     * falls outside the focused EditText, then dispatches normally. Other actions go to the
     * window, falling back to onTouchEvent when nothing consumed them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            //点击输入框以外的区域时收起软键盘
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // v is non-null here, because isShouldHideInput returns true only for a non-null
                // EditText.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                mViewBind.etStoreName.clearFocus()
                mViewBind.etAddressDetail.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its bounds
     * in the window. The strict comparisons count a touch exactly on an edge as outside; any other
     * focused view, or none, gives false.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            //触摸点不在输入框范围内
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // The banner state is set before the listeners are attached, so the first prompt matches
        // the current location setting.
        isShowLocation()

        mViewBind.tvGoOpen.expandTouchArea("50")

        with(mViewBind.includeTitle) {
            tvTitle.text = "创建店铺"
            imgBack.setOnClickListener { finish() }
        }


        mViewBind.tvGoOpen.setOnClickListener {
            checkPermission()
        }

        mViewBind.llCity.setOnClickListener {
            showCity()
        }

        mViewBind.llPorM.setOnClickListener {
            showPorM()
        }


        // Checks name, region, detail address, photos and agreement in that order and toasts the
        // first failure; only then is the request built. The contact number is never required.
        mViewBind.tvOkchange.setOnClickListener {
            val storeName = mViewBind.etStoreName.text.toString().trim()
            val len = storeName.length

            if (len == 0) {
                KToastUtil.showShort("请填写店铺名称")
                return@setOnClickListener
            }

            val address = mViewBind.tvAddress.text.toString().trim()

            if (address.isEmpty()) {
                KToastUtil.showShort("请选择省市区")
                return@setOnClickListener
            }

            val addressDetail = mViewBind.etAddressDetail.text.toString().trim()

            if (addressDetail.isEmpty()) {
                KToastUtil.showShort("请填写店铺详细地址")
                return@setOnClickListener
            }

            val tvMobile = mViewBind.tvMobile.text.toString().trim()

            if (!canUpload()) {
                KToastUtil.showShort("请上传符合要求的店铺照片")
                return@setOnClickListener
            }

            if (!isSRead()) {
                KToastUtil.showShort("请阅读并同意相关协议")
                return@setOnClickListener
            }

            // Only slots holding an uploaded url are sent, each with its fileId and slot type, so
            // empty optional type-4 slots are left out.
            val fileList = ArrayList<CreateStoreBody.File>()
            itemData.forEach {
                if (it.url.isNotEmpty()) {
                    fileList.add(CreateStoreBody.File(url = it.url, fileId = it.fileId, type = it.type))
                }
            }

            val album = CreateStoreBody.Album(files = fileList)

            // When no map point or fix has set location, the typed detail address fills it. Note
            // that detail carries addressDetail and location carries location.
            if(location.isEmpty()){
                location = addressDetail
            }
            // The parentheses added by setContentValue are stripped, so "(021)12345678" is sent as
            // "02112345678", and an empty field sends null. lat and lon go as the string forms of
            // their Double values.
            val store = CreateStoreBody.Store(
                name = storeName,
                detail = addressDetail,
                location = location,
                province = province,
                city = city,
                county = county,
                lat = "$lat",
                lon = "$lon",
                mobile = tvMobile.replace("(","").replace(")","").ifEmpty { null }
            )

            // The outcome arrives through createStoreResponse, which createObserver observes.
            requestStoreViewModel.createStore(CreateStoreBody(album = album,store = store))
        }

        with(mViewBind.rvPhoto) {
            // Four columns, so the five slots wrap onto a second row.
            init(GridLayoutManager(this@CreateShopActivity, 4), this@CreateShopActivity.adapter, false)

        }

        //显示协议
        AutoLinkHerfManager.setContent(
            "我已阅读并同意《托你商家版服务协议》、《托你商家版隐私政策》和《预约服务及结算协议》",
            mViewBind.altvContent,
            cusModes
        ) { linkHerf ->
            when (linkHerf.mode) {
                is MODE_CUSTOM -> {
                    Log.i("minfo", "cus ${linkHerf.transformedText}")
                    // Each agreement link opens WebviewActivity with its own page in the "url"
                    // extra; a text not listed in cusModes does nothing.
                    when (linkHerf.transformedText) {
                        "《托你商家版服务协议》" -> {
                            val intent =
                                Intent().apply {
                                    putExtra(
                                        "url",
                                        "https://shop-web.example/#/protocol/merchant-serve"
                                    )
                                    setClass(
                                        this@CreateShopActivity,
                                        WebviewActivity::class.java
                                    )
                                }
                            startActivity(intent)
                        }

                        "《托你商家版隐私政策》" -> {
                            val intent = Intent().apply {
                                putExtra(
                                    "url",
                                    "https://shop-web.example/#/protocol/merchant-privacy"
                                )
                                setClass(
                                    this@CreateShopActivity,
                                    WebviewActivity::class.java
                                )
                            }
                            startActivity(intent)
                        }

                        "《预约服务及结算协议》" -> {
                            val intent = Intent().apply {
                                putExtra(
                                    "url",
                                    "https://shop-web.example/#/protocol/reservation"
                                )
                                setClass(
                                    this@CreateShopActivity,
                                    WebviewActivity::class.java
                                )
                            }

                            startActivity(intent)
                        }
                    }
                }
                else -> {}
            }
        }



        //名称
        mViewBind.etStoreName.setOnTouchListener { p0, p1 ->
            p0?.apply {
                // While the name field is touched, the parent may not intercept. A move makes the
                // field unfocusable so dragging does not focus it, and release restores focus and
                // lets the parent intercept again.
                p0.parent.requestDisallowInterceptTouchEvent(true) // 去询问父控件  要不要拦截
                when (p1?.action!! and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> mViewBind.etStoreName.isFocusable = false
                    MotionEvent.ACTION_UP -> {
                        // 抬起后恢复焦点，并重新允许父控件拦截
                        mViewBind.etStoreName.isFocusable = true
                        mViewBind.etStoreName.isFocusableInTouchMode = true
                        p0.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

            }

            // Returning false lets the EditText still handle the event itself.
            false
        }

        // The name field gets two watchers: mOnChangeWatcher refreshes the submit button, and
        // mTextWatcher removes leading blanks and caps the length. The detail field's watcher also
        // starts a geocode.
        mViewBind.etStoreName.addTextChangedListener(mOnChangeWatcher)
        mViewBind.etAddressDetail.addTextChangedListener(mOnDetailChangeWatcher)
        mViewBind.etStoreName.addTextChangedListener(mTextWatcher)

        // The guard keeps this path to a single setUpMap call; checkPermission calls setUpMap
        // again after a grant.
        if (aMap == null) {
            aMap = mViewBind.map.map
            setUpMap()
        }

        // When location is on, a map tap opens ChooseMapActivity with the current camera centre as
        // JSON; otherwise it asks for the permission instead.
        aMap?.setOnMapClickListener {
            if (LocationUtils.isOpenLocation(this@CreateShopActivity)) {
                val camerainfo = GsonUtils.toJson(aMap?.cameraPosition?.target)

                val intent =
                    Intent(this, ChooseMapActivity::class.java).putExtras("mapInfo" to camerainfo)

                val frag = GhostFragment()
                // A headless GhostFragment receives the result under a new request code, taken by
                // incrementing the shared ActivityMessenger.sRequestCode. The callback removes the
                // fragment whether or not a result came back.
                frag.init(++ActivityMessenger.sRequestCode, intent) {
                    if (it != null) {
                        val poiItem = it.getParcelableExtra<PoiItem>("poiItem")!!

                        val sheng = poiItem.provinceName
                        val shi = poiItem.cityName
                        val quyu = poiItem.adName

                        val tempAddress = "$sheng-$shi-$quyu"
                        province = poiItem.provinceName
                        city = poiItem.cityName
                        county = poiItem.adName

                        val addressDetail = poiItem.snippet
                        // The chosen POI overwrites the region fields, and its title becomes
                        // location. Setting the detail text below fires mOnDetailChangeWatcher,
                        // which geocodes as well. Two geocodes are then in flight, and the reply
                        // that arrives last sets lat and lon.
                        location = poiItem.title

                        mViewBind.tvAddress.text = tempAddress
                        mViewBind.etAddressDetail.setText(location)

                        // The query is the dash-joined region text followed directly by the POI
                        // snippet.
                        getLatlon("$tempAddress$addressDetail")
                    }
                    supportFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss()
                }
                supportFragmentManager.beginTransaction().add(frag, GhostFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            } else {
                checkPermission()
            }


        }
    }

    private fun showPorM() {
        // The popup callback returns the entered digits and whether they form a mobile number;
        // setContentValue formats them.
        val conactInfo = CustomPhoneMobilePopup(
            this@CreateShopActivity,
            "联系电话", "", "取消", "确定"
        ) { text, isPhone ->
            setContentValue(text, isPhone)
        }

        conactInfo.showPop()
    }

    /**
     * Mobile numbers are shown as typed. For landlines, the area code is put in parentheses: codes
     * starting with 01, 02 or 8 get three digits and others four. For example, "02112345678"
     * becomes "(021)12345678" and "07551234567" becomes "(0755)1234567".
     */
    private fun setContentValue(text: String, isPhone: Boolean) {
        if (isPhone) {
            mViewBind.tvMobile.text = text
        } else {
            val sb = StringBuilder(text)
            sb.insert(0, "(")
            if (text.startsWith("01") || text.startsWith("02") || text.startsWith("8")) {
                sb.insert(4, ")")
            } else {
                sb.insert(5, ")")
            }

            mViewBind.tvMobile.text = sb
        }


    }

    /**
     * The picker opens at the current province, city and cityId. The choice overwrites the region
     * fields and starts a geocode of the joined names.
     */
    private fun showCity() {
        val json: String?

        if (localAddressList.isEmpty()) {
            // The asset fallback is used only when the areas response has not filled the list yet.
            json = FileUtil.readAssetsFile(this@CreateShopActivity, "address.json")
            localAddressList =
                JsonParseUtil.getLocalAddress(json) as ArrayList<AddressResponse>
        }

        val info = AddressPickerEntity().apply {
            province = this@CreateShopActivity.province
            city = this@CreateShopActivity.city
            cityId = this@CreateShopActivity.cityId
        }

        //省市区选择
        val pickerAddressPopup =
            PickerAddressPopup(this@CreateShopActivity,
                info, localAddressList, object : SimpleCallBack<AddressPickerEntity> {
                    override fun call(info: AddressPickerEntity) {
                        mViewBind.tvAddress.text =
                            "${info.province}-${info.city}-${info.county}"
                        province = info.province
                        city = info.city
                        county = info.county
                        getLonOrLat(info)
                    }
                })
        pickerAddressPopup.showPopup()
    }

    private fun getLonOrLat(info: AddressPickerEntity) {
        // The names are joined with no separators, unlike the dash-separated text shown in
        // tvAddress.
        val address = info.province + info.city + info.county
        getLatlon(address)

    }

    /**
     * Starts an asynchronous forward geocode with a new GeocodeSearch on each call; the reply
     * moves the camera to zoom 16 and sets lat and lon. Calls can overlap, since the detail
     * watcher calls this on every edit, and whichever reply arrives last wins.
     */
    fun getLatlon(address: String) {

        // 定义一个地理编码查询的对象
        val geocoderSearch = GeocodeSearch(this)
        // 查询条件，第一个参数表示地址，第二个参数表示查询城市
        val query = GeocodeQuery(address.trim(), "29")

        // 设置地理编码查询结果监听，就是设置哪里来响应这个监听
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

                // Replies with any other rCode are ignored and leave lat, lon and location as they
                // were.
                if (rCode == 1000) {
                    // Only the first match is used.
                    if (result != null && result.geocodeAddressList != null && result.geocodeAddressList.size > 0) {
                        val address = result.geocodeAddressList[0]
                        val latitude = address.latLonPoint.getLatitude() //纬度
                        val longititude = address.latLonPoint.getLongitude() //经度
                        val code = address.adcode //地理编码

                        val latLng = LatLng(latitude, longititude)  //获取经纬度对象

                        aMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                16f
                            )
                        )

                        lat = latitude
                        lon = longititude

                        // Region fields are taken from the geocode only when tvAddress is still
                        // empty, so this never overwrites a picked or located region.
                        if (mViewBind.tvAddress.text.length == 0) {

                            province = address.province
                            city = address.city
                            county = address.district

                            mViewBind.tvAddress.text = "$province-$city-$county"
                        }

                        Log.e("地理编码", "" + code)
                        Log.e("纬度latitude", "" + latitude)
                        Log.e("经度longititude", "" + longititude)
                    } else {
                        // With no match, the coordinates go back to the defaults and location is
                        // cleared, so on submit location falls back to the detail text.
                        KToastUtil.showLong("地址名出错")
                        lat = LAT_DEFAULT
                        lon = LON_DEFAULT
                        location = ""
                    }
                }
            }

            override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {

            }
        })
        //开始搜索地理位置信息
        geocoderSearch.getFromLocationNameAsyn(query)
    }

    /**
     * Enables the submit button from the name, detail and region text alone; photos and the
     * agreement are checked only at click time. It runs from the name and detail watchers, so a
     * change to tvAddress alone does not re-run it.
     */
    private fun onCheckStatus() {

        isSubAble(
            hasShopName() && hasDetailAddress() && hasAddress()
        )
    }

    /**
     * Fails as soon as any slot shows an error text or any required slot lacks a url. It returns
     * true only when at least one required slot exists and every required slot has a url. Example:
     * slots 1 to 3 uploaded and both type-4 slots empty passes, while slot 2 showing "请上传横版照片"
     * fails.
     */
    private fun canUpload(): Boolean {
        var canUpload = false

        for (item in itemData) {
            if (item.showTxt.isNotEmpty()) {
                return false
            } else {
                if (item.isNeed) {
                    canUpload = item.url.isNotEmpty()
                    if (!canUpload) {
                        return false
                    }
                }
            }
        }

        return canUpload
    }

    private fun isSRead(): Boolean {
        return mViewBind.ivCheck.isChecked
    }

    private fun hasShopName(): Boolean {
        return mViewBind.etStoreName.text.toString().isNotEmpty()
    }

    private fun hasDetailAddress(): Boolean {
        return mViewBind.etAddressDetail.text.toString().isNotEmpty()
    }

    private fun hasAddress(): Boolean {
        return mViewBind.tvAddress.text.toString().isNotEmpty()
    }

    private fun isSubAble(isSub: Boolean) {
        // The background drawable is swapped together with the enabled state.
        mViewBind.tvOkchange.isEnabled = isSub
        mViewBind.tvOkchange.setBackgroundResource(if (isSub) R.drawable.shape_able_bt else R.drawable.shape_disable_bt)
    }

    /**
     * 检查图片是否符合上传规定
     *
     * @param url
     * @param listener
     */
    private fun isCanUpload(
        url: String?,
        listener: LocationUtils.isEnableLocationListener
    ) {
        // Reads orientation and stored size from the EXIF of the picked file. Missing tags default
        // to normal orientation and 0, so a file without size tags gives 0 >= 0 and is treated as
        // landscape.
        val exif = ExifInterface(url!!)
        var width = 0
        var height = 0

        //检查图片方向
        val rotation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        //获取图片真实宽高
        val imageWidth =
            exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
        val imageLength =
            exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)

        //如果rotation检查到照片方向有改变，则按调换后的宽高判断是否横版，否则按原宽高
        if (rotation == ExifInterface.ORIENTATION_ROTATE_90 || rotation == ExifInterface.ORIENTATION_ROTATE_270) {
            width = imageWidth
            height = imageLength

            Log.d("rotation", "图片被旋转90width=$width" + "height=" + height)

            // With a 90 or 270 degree rotation the stored sides swap on screen: a stored 3000 wide
            // by 4000 high image is shown 4000 wide and passes.
            listener.isEnableLocation(height >= width)

        } else {
            width = imageWidth
            height = imageLength
            Log.d("rotation", "宽高对应width=$width" + "height=" + height)
            // Without rotation, 4000 by 3000 passes and 3000 by 4000 fails; a square image passes
            // in both branches.
            listener.isEnableLocation(width >= height)
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Scroll and zoom are off, so the preview stays wherever the code moves the camera;
        // tapping the preview opens the full chooser.
        val uiSettings = aMap!!.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isScrollGesturesEnabled = false
        uiSettings.isZoomGesturesEnabled = false

        // With this activity as location source and my-location enabled, AMap calls activate to
        // request fixes.
        aMap!!.setLocationSource(this)
        aMap!!.setMyLocationEnabled(true)
        // 设置定位类型
        aMap!!.setMyLocationType(4)

    }

    /**
     * Builds a new bottom sheet on each call. Camera and gallery each go through
     * PermissionUtils.startStorageOrCamera first, with the last argument false for the camera and
     * true for the gallery; cancel only dismisses.
     */
    fun showPhoto() {

        bottomSheetDialog = BottomSheetDialog(this@CreateShopActivity, R.style.BottomSheetDialog)
        val inflate = LayoutInflater.from(this@CreateShopActivity).inflate(R.layout.dialog_photo, null)

        inflate.findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
            bottomSheetDialog!!.dismiss()

            PermissionUtils.startStorageOrCamera(this@CreateShopActivity, { success ->
                if (success) {
                    // 拍照
                    onCamera()
                }
            }, PermissionUtils.getIsNever(this@CreateShopActivity, false), false)
        }


        inflate.findViewById<TextView>(R.id.tv_select_gallery).setOnClickListener {
            bottomSheetDialog!!.dismiss()
            PermissionUtils.startStorageOrCamera(this@CreateShopActivity, { success ->
                if (success) {
                    //相册
                    onGallery()
                }
            }, PermissionUtils.getIsNever(this@CreateShopActivity, true), true)
        }

        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            bottomSheetDialog!!.dismiss()
            //取消
        }

        bottomSheetDialog!!.setContentView(inflate)
        if (bottomSheetDialog!!.isShowing) return
        bottomSheetDialog!!.show()

    }

    /**
     * 拍照
     */
    fun onCamera() {
        ImagePicker.getInstance().startCamera(this@CreateShopActivity, false, object : PickCallback() {
            override fun onPermissionDenied(permissions: Array<String>, message: String) {
                KToastUtil.showShort(message)
            }

            // Camera shots are cropped to a fixed 1:1 oval with a requested 400 by 400 size; the
            // gallery callback does not override cropConfig.
            override fun cropConfig(builder: ActivityBuilder) {
                builder
                    .setMultiTouchEnabled(true)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1)
            }

            override fun onPickImage(imageUri: Uri?) {
                // 压缩图片
                refreshAdapter(imageUri)
            }
        })
    }

    /**
     * 相册
     */
    fun onGallery() {
        ImagePicker.getInstance().startGallery(this@CreateShopActivity, false, object : PickCallback() {
            override fun onPermissionDenied(permissions: Array<String>, message: String) {
                KToastUtil.showShort(message)
            }

            override fun onPickImage(imageUri: Uri?) {
                // 压缩图片
                refreshAdapter(imageUri)
            }
        })
    }

    /**
     * Compresses the picked file, then checks orientation on the file behind the original uri, not
     * on the compressed copy. A landscape image uploads the compressed copy. A portrait one clears
     * the current slot's url and fileId and marks it with an error text, which blocks submit.
     */
    private fun refreshAdapter(imageUri: Uri?) {
        ImageCompressor.compress(this@CreateShopActivity, UriUtils.uri2File(imageUri),
            object : ImageCompressor.CompressResult {
                override fun onSuccess(file: File) {
                    val url = UriUtils.uri2File(imageUri).path
                    isCanUpload(url,
                        object : LocationUtils.isEnableLocationListener {
                            override fun isEnableLocation(isCan: Boolean) {
                                if(isCan) {
                                    requestLoginInfoViewModel.upload("album", file.absolutePath)
                                } else {
                                    // Uses the same one-write gate as the authorization response,
                                    // so once a result has been written for this tap, a rejection
                                    // does nothing.
                                    if (canSelPos) {
                                        itemData[curPostion].url = ""
                                        itemData[curPostion].fileId = ""
                                        itemData[curPostion].showTxt = "请上传横版照片"
                                        adapter.notifyItemChanged(curPostion)
                                        canSelPos = false
                                    }
                                }
                            }
                        })
                }

                override fun onError(e: Throwable) {
                    Log.d("ImageCompressor", e.toString())
                    KToastUtil.showShort("图片处理失败，请重新选择")
                }
            })
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        // AMap calls this; the listener is kept to draw the location dot, and a client is started
        // only if none exists.
        mListener = listener
        activeLocation()
    }

    private fun activeLocation() {
        // The client exists only between activation and deactivate. Because the request is
        // one-shot, onLocationChanged runs once per client.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mlocationClient!!.setLocationListener(this@CreateShopActivity)
            //单次定位，高精度定位模式
            mLocationOption!!.isOnceLocation = true
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            //开始定位
            mlocationClient!!.startLocation()
        }

    }


    /**
     * Clears the listener and destroys the client, so the next activation builds a new one.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onResume() {
        super.onResume()
        mViewBind.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.map.onPause()

        // Location stops whenever the screen pauses; a new fix needs activeLocation to be called
        // again.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.e("onCreate", "savedInstanceState:$outState")


    }

    /**
     * Keeps the store name from starting with whitespace and limits it to 30 characters.
     */
    private var mTextWatcher: TextWatcher = object : TextWatcher {
        private var editStart = 0
        private var editEnd = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            var content = s.toString()
            val strCount = content.length
            if (s.toString().isNotEmpty()) {
                //开头出现空白时，删除开头的一个字符
                if (!Pattern.matches("^[^\\s]+(\\s+[^\\s]+)*\\s*\$", content)) {
                    if (content[0].isWhitespace()) {
                        s.delete(0, 1)
                    } else {
                        s.delete(strCount - 1, strCount)
                    }
                }
            }
            // The cursor is read after any blank removal. The loop deletes the character just
            // before the cursor, so excess text is removed where it was typed: 31 characters with
            // the cursor at 10 removes index 9.
            editStart = mViewBind.etStoreName.selectionStart
            editEnd = mViewBind.etStoreName.selectionEnd
            // Detached during truncation so its own deletes do not re-enter it; the other watchers
            // on the field still fire for each delete.
            mViewBind.etStoreName.removeTextChangedListener(this)
            while (calculateLength(s.toString()) > 30) { // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd)
                editStart--
                editEnd--
            }
            mViewBind.etStoreName.addTextChangedListener(this)
        }

        /**
         * 计算店铺名称长度，每个字符计为1
         *
         * @param c
         * @return
         */
        fun calculateLength(c: CharSequence): Long {
            // Each char counts as 1, so the result equals c.length; a character outside the Basic
            // Multilingual Plane counts as two chars.
            var len = 0.0
            for (i in 0 until c.length) {
                len += 1.0
            }
            return Math.round(len)
        }
    }

    /**
     * 添加文本改变监听
     */
    private val mOnChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Name edits only refresh the submit button.
            onCheckStatus()
        }
    }

    /**
     * 添加文本改变监听
     */
    private val mOnDetailChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            onCheckStatus()

            // Every detail edit starts a geocode. With a region set, the query is the region text
            // followed by the detail, for example "A-B-C" plus the street; otherwise the detail
            // text is used alone.
            getLatlon(
                if (mViewBind.tvAddress.isEmpty()) mViewBind.etAddressDetail.text.toString()
                else mViewBind.tvAddress.text.toString() + mViewBind.etAddressDetail.text.toString()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView must receive onDestroy. The client still exists only if deactivate has not
        // run since the last activation.
        mViewBind.map.onDestroy()
        if (null != mlocationClient) {
            mlocationClient!!.onDestroy()
        }
    }

    override fun createObserver() {
        // 创建店铺监听结果
        requestStoreViewModel.createStoreResponse.observe(this, Observer { resultState ->
            parseState(resultState, {
                goMainPage()
            }, {
                // Error code 11005 is treated like success and leads to the same navigation; any
                // other error shows its message.
                if (it.errCode == 11005) {
                    goMainPage()
                } else {
                    KToastUtil.showShort(it.message)
                }
            })
        })

        requestStoreViewModel.areasResponse.observe(this, Observer { resultState ->
            parseState(resultState, { areaList ->
                localAddressList.clear()
                // The server list replaces whatever is in the list, including an asset copy loaded
                // earlier.
                localAddressList.addAll(areaList)
            })
        })

        requestLoginInfoViewModel.uploadState.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A successful upload is sent straight on for album authorization with its url and
                // id; a failed upload triggers nothing here and leaves the slot unchanged.
                requestLoginInfoViewModel.albumAuthorized(
                    AlbumAuthorizedBody(
                        arrayListOf(
                            AlbumAuthorizedBody.File(
                                it.url, it.id
                            )
                        )
                    )
                )
            })
        })

        requestLoginInfoViewModel.albumAuthorizedResponse.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Only the first album entry is read, since one file is sent per request.
                val item = it.albums[0]

                // An authorized image fills the slot. A refused one clears it and shows the
                // violation text, which canUpload then treats as blocking.
                if (canSelPos) {
                    itemData[curPostion].url = if (item.success) item.url else ""
                    itemData[curPostion].fileId = if (item.success) item.fileId else ""
                    itemData[curPostion].showTxt = if (item.success) "" else "图片涉嫌违规,请更换"
                    adapter.notifyItemChanged(curPostion)
                    canSelPos = false
                }


            })
        })
    }

    /**
     * On a successful fix it shows the dot, stores the coordinates and region, fills the region
     * and detail fields, and centres the camera at zoom 16. Failures are only logged.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                mListener?.onLocationChanged(amapLocation) // 显示系统小蓝点
                // 获取解析地址信息

                val latLng = LatLng(amapLocation.latitude, amapLocation.longitude)

                lat = amapLocation.latitude
                lon = amapLocation.longitude

                // The fix overwrites any region chosen earlier in the picker.
                province = amapLocation.province
                city = amapLocation.city
                county = amapLocation.district

                val tempAddress = "$province-$city-$county"
                mViewBind.tvAddress.text = tempAddress


                val addressDetail = amapLocation.aoiName

                // The AOI name becomes the detail text, and location is left untouched here.
                // Setting the text fires the detail watcher, whose geocode may then replace lat
                // and lon.
                mViewBind.etAddressDetail.setText(addressDetail)


                //根据经纬度设置地图的中心点
                aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        16f
                    )
                )
            } else {
                //定位失败时，记录错误码和错误信息
                Log.e(
                    "AmapErr",
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that ImagePicker can finish permission requests it started.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that ImagePicker receives camera, gallery and crop results.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * 检查定位权限
     *
     * isPop 是否弹框
     */
    private fun checkPermission(
        isPop: Boolean = LocationUtils.getLocationisNever(this)

    ) {
        // isPop defaults to LocationUtils.getLocationisNever at call time. On a grant, after 1 s
        // the banner is refreshed, a client is started and the map is set up again. On a refusal,
        // only the banner is refreshed, after 100 ms.
        LocationUtils.startLocation(this@CreateShopActivity, object : LocationUtils.isEnableLocationListener {
            override fun isEnableLocation(isLocation: Boolean) {
                if (isLocation) {
                    Handler().postDelayed({
                        isShowLocation()
                        activeLocation()
                        setUpMap()
                    }, 1000)
                } else {
                    //如果被拒绝
                    Handler().postDelayed(
                        {
                            isShowLocation()
                        },
                        100
                    )

                }
            }
        }, isPop)
    }

    /**
     * Shows success, then waits 1 s. If loginState is not yet true, it opens the mini-program
     * setting page with an empty id, type add and isShop YES, without finishing this screen;
     * otherwise it finishes.
     */
    fun goMainPage() {
        KToastUtil.showLong("创建成功")
        Handler().postDelayed({

            if (!MMKV.defaultMMKV().decodeBool("loginState")) {
                val data: MutableMap<String, String> = HashMap()
                data["id"] = ""
                data["type"] = "add"
                data["isShop"] = "YES"
                MPaasMiniManager.goMiniPage(data,"pages-shopkeeper/booking-management/setting/new")
            } else {
                finish()
            }
            // Both flags are stored after either branch, so a later creation goes straight to
            // finish.
            MMKV.defaultMMKV().putBoolean("loginState", true)
            MMKV.defaultMMKV().putBoolean("is_create_shop", true)

        }, 1000)
    }
}
