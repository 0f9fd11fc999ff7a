/*
 * Edits a store's location. The store JSON seeds province, city, county, detail text and
 * coordinates, the map shows a marker there, and save() sends them through RequestStoreViewModel.
 * Coordinates change in three ways: picking a region geocodes its name, editing the detail text
 * geocodes region plus detail, and choosing a place in ChooseMapActivity takes its exact point.
 * The fromMap flag keeps the text watcher from replacing a map-picked point when the detail field
 * is filled in code. Location-service state decides which prompt shows, and MapView lifecycle
 * calls are forwarded from the activity's own.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.GsonUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.AddressBody
import com.evvivex.tonyshop.data.model.bean.AddressPickerEntity
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.evvivex.tonyshop.data.model.bean.ShopAddressInfoBean
import com.evvivex.tonyshop.databinding.ActivityCreateShopAddressBinding
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.util.FileUtil
import com.evvivex.tonyshop.util.JsonParseUtil
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.LocationUtils
import com.evvivex.tonyshop.weight.view.popup.PickerAddressPopup
import com.evvivex.tonyshop.weight.view.popup.SimpleCallBack
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.GhostFragment
import me.hgj.jetpackmvvm.util.putExtras

/**
 * 修改店铺位置：小程序 editStoreMap 事件带着店铺信息 JSON（"storeInfo"）打开，
 * 可改省市区、详细地址和地图位置，保存走 store/location，成功后关闭。
 */
class CreateShopAddressActivity : BaseActivity1<BaseViewModel, ActivityCreateShopAddressBinding>() {

    private val requestStoreViewModel: RequestStoreViewModel by ViewModelLazy(
        RequestStoreViewModel::class,
        CreateShopAddressActivityViewModelStore(this),
        CreateShopAddressActivityViewModelFactory(this)
    )

    /**
     * Filled from the address.json file the first time the region picker opens, then reused.
     */
    var localAddressList: ArrayList<AddressResponse> = arrayListOf()

    private var aMap: AMap? = null
    var province = ""
    var city = ""
    var county = ""
    var location = ""
    private var lat = 0.0
    private var lon = 0.0
    /** 地图选点填入详细地址时不再按文字重新定位，保留选中点的坐标 */
    private var fromMap = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.map.onCreate(savedInstanceState)
        mViewBind.includeTitle.tvTitle.text = "店铺位置"
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }

        // A missing or unparsable storeInfo ends as null, which leaves every field empty and the
        // map unmoved.
        val info: ShopAddressInfoBean? = try {
            GsonUtils.fromJson(intent.getStringExtra("storeInfo"), ShopAddressInfoBean::class.java)
        } catch (e: Exception) {
            null
        }
        val position: ShopAddressInfoBean.Position? = info?.position
        if (position != null) {
            province = position.province ?: ""
            city = position.city ?: ""
            county = position.county ?: ""
            location = position.location ?: ""
            lat = position.lat?.toDoubleOrNull() ?: 0.0
            lon = position.lon?.toDoubleOrNull() ?: 0.0
            // Without a province the region text stays empty, and save() refuses until a region is
            // picked.
            if (province.isNotEmpty()) mViewBind.tvAddress.text = "$province-$city-$county"
            // This runs before the text watcher is added below, so it does not start a geocode.
            mViewBind.etAddressDetail.setText(position.detail ?: "")
        }

        aMap = mViewBind.map.map
        // Scroll and zoom gestures are off, so the view only changes through moveTo, and taps go
        // to the click listener below.
        aMap?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
        }
        if (lat != 0.0 || lon != 0.0) moveTo(lat, lon)
        isShowLocation()

        mViewBind.tvGoOpen.setOnClickListener { checkPermission() }
        mViewBind.llCity.setOnClickListener { showCity() }
        aMap?.setOnMapClickListener {
            if (LocationUtils.isOpenLocation(this)) chooseOnMap() else checkPermission()
        }
        mViewBind.etAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each change starts a new geocode of the dashed region text plus the detail. Every
            // result that arrives moves the map, so the last one to arrive wins.
            override fun afterTextChanged(s: Editable?) {
                // 改了详细地址就按 省市区+详细地址 重新定位坐标
                if (!fromMap) getLatlon(mViewBind.tvAddress.text.toString() + s.toString())
            }
        })
        mViewBind.tvSave.setOnClickListener { save() }
    }

    override fun initData() {
        super.initData()
        requestStoreViewModel.areas()
    }

    override fun createObserver() {
        requestStoreViewModel.areasResponse.observe(this) {
            parseState(it, AddressListObserver(this), ErrorToastObserver)
        }
        requestStoreViewModel.editStoreAddressResponse.observe(this) {
            parseState(it, FinishObserver(this), ErrorToastObserver)
        }
    }

    private fun save() {
        val detail = mViewBind.etAddressDetail.text.toString().trim()
        // The region check uses the shown text; the detail is trimmed, so spaces alone count as
        // empty.
        if (mViewBind.tvAddress.text.isNullOrEmpty()) {
            KToastUtil.showShort("请选择省市区")
            return
        }
        if (detail.isEmpty()) {
            KToastUtil.showShort("请填写店铺详细地址")
            return
        }
        // An empty location (no map pick and none stored) is replaced by the detail. Coordinates
        // go as decimal strings, so a point never set is sent as "0.0".
        requestStoreViewModel.editAddress(
            AddressBody(province, city, county, detail, location.ifEmpty { detail }, "$lat", "$lon")
        )
    }

    private fun isShowLocation() {
        // Once services are seen on, locationState is stored; later, with services off, the
        // go-open button replaces the select row.
        if (LocationUtils.isOpenLocation(this)) {
            mViewBind.tvOpenDesc.text = "位置有误将直接影响到店客户体验，请确保位置精准！"
            mViewBind.ivImg.setImageResource(R.mipmap.tuoni_ic_c_info)
            mViewBind.tvGoOpen.visibility = View.GONE
            mViewBind.llSelect.visibility = View.GONE
            MMKV.defaultMMKV().putBoolean("locationState", true)
        } else {
            mViewBind.tvOpenDesc.text = "打开定位获取精准位置帮助用户到店哦～"
            mViewBind.ivImg.setImageResource(R.mipmap.tuoni_ic_c_address)
            // The go-open button shows when location was once on here or
            // LocationUtils.getLocationisNever reports true; otherwise the select row shows.
            val goOpen = MMKV.defaultMMKV().decodeBool("locationState") || LocationUtils.getLocationisNever(this)
            mViewBind.tvGoOpen.visibility = if (goOpen) View.VISIBLE else View.GONE
            mViewBind.llSelect.visibility = if (goOpen) View.GONE else View.VISIBLE
        }
    }

    private fun checkPermission() {
        LocationUtils.startLocation(this, object : LocationUtils.isEnableLocationListener {
            override fun isEnableLocation(isLocation: Boolean) {
                // isShowLocation re-reads the state after 1000 ms when the listener reports
                // location on, and after 100 ms otherwise.
                Handler().postDelayed({ isShowLocation() }, if (isLocation) 1000 else 100)
            }
        }, LocationUtils.getLocationisNever(this))
    }

    /** 在地图页选点，带回省市区和地点名 */
    private fun chooseOnMap() {
        val intent = Intent(this, ChooseMapActivity::class.java)
            .putExtras("mapInfo" to GsonUtils.toJson(aMap?.cameraPosition?.target))
        val frag = GhostFragment()
        // The result comes back to GhostFragment under a fresh request code from
        // ActivityMessenger's shared counter. The callback removes the fragment whether or not a
        // place came back.
        frag.init(++ActivityMessenger.sRequestCode, intent) {
            val poiItem = it?.getParcelableExtra<PoiItem>("poiItem")
            if (poiItem != null) {
                province = poiItem.provinceName
                city = poiItem.cityName
                county = poiItem.adName
                location = poiItem.title
                mViewBind.tvAddress.text = "$province-$city-$county"
                lat = poiItem.latLonPoint.latitude
                lon = poiItem.latLonPoint.longitude
                moveTo(lat, lon)
                // fromMap is raised only around setText because the watcher runs inside it; the
                // place name is then not geocoded and the picked coordinates stay.
                fromMap = true
                mViewBind.etAddressDetail.setText(location)
                fromMap = false
            }
            supportFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss()
        }
        supportFragmentManager.beginTransaction().add(frag, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun showCity() {
        if (localAddressList.isEmpty()) {
            // Parsed once and kept; if the parse yields an empty list, it is parsed again on the
            // next open.
            localAddressList = JsonParseUtil.getLocalAddress(FileUtil.readAssetsFile(this, "address.json")) as ArrayList<AddressResponse>
        }
        val info = AddressPickerEntity().apply {
            province = this@CreateShopAddressActivity.province
            city = this@CreateShopAddressActivity.city
        }
        PickerAddressPopup(this, info, localAddressList, object : SimpleCallBack<AddressPickerEntity> {
            override fun call(v: AddressPickerEntity) {
                province = v.province
                city = v.city
                county = v.county
                mViewBind.tvAddress.text = "$province-$city-$county"
                // Geocodes the region names joined without separators; location keeps any earlier
                // map-picked name.
                getLatlon(province + city + county)
            }
        }).showPopup()
    }

    /** 地址转坐标，成功后移动地图 */
    private fun getLatlon(address: String) {
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                val first = result?.geocodeAddressList?.firstOrNull()
                // Only rCode 1000 with at least one match moves the map; otherwise lat and lon
                // keep their old values.
                if (rCode == 1000 && first != null) {
                    lat = first.latLonPoint.latitude
                    lon = first.latLonPoint.longitude
                    moveTo(lat, lon)
                }
            }

            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {}
        })
        search.getFromLocationNameAsyn(GeocodeQuery(address.trim(), "29"))
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        // clear() removes the earlier marker so only one point shows, and zoom is fixed at 16.
        aMap?.clear()
        aMap?.addMarker(MarkerOptions().position(latLng))
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * MapView gets each lifecycle call forwarded: onCreate at the start of initView, then resume,
     * pause, save-state and destroy here, each after the activity's super call.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBind.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.map.onDestroy()
    }
}
