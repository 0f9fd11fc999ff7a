/*
 * Lets the user pick a place by moving a map under a pin that stays fixed at the screen centre,
 * then choosing from a list of nearby POIs. A one-shot device location or a passed-in "mapInfo"
 * position sets the first centre. Each camera stop reverse-geocodes the point, and a successful
 * geocode starts a 1000 m nearby POI search whose first page fills the list. Confirming an item
 * returns it through selectedAndFinish, after a server address lookup when its city and district
 * names match.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.GsonUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityChooseMapBinding
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.adapter.SearchResultAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.util.finish

/**
 * Acts as the map's location source and as the listener for location, geocode and POI-search
 * callbacks, so all asynchronous results come back to this one instance.
 */
public class ChooseMapActivity : BaseActivity1<BaseViewModel, ActivityChooseMapBinding>(),
    LocationSource,
    AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener,
    PoiSearch.OnPoiSearchListener {
    private var geocoderSearch: GeocodeSearch? = null
    private var poiSearch: PoiSearch? = null
    private var inputSearchKey = "" //搜索输入的值
    private val searchAdapter: SearchResultAdapter by lazy { SearchResultAdapter() }
    /**
     * Centre of the next reverse geocode and POI search; set by a location fix and by every camera
     * stop, and null until one of these happens.
     */
    private var searchLatlonPoint: LatLonPoint? = null
    /**
     * Suppresses the reverse geocode on the next camera stop while true. The shown code only ever
     * sets it to false.
     */
    private var isInputKeySearch = false
    private var aMap: AMap? = null
    private var locationMarker: Marker? = null
    private var poiItems: ArrayList<PoiItem>? = null
    private var autoTips: List<Tip>? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * The latest POI query; onPoiSearched keeps a result only if its query equals this one, so a
     * result from an earlier search cannot overwrite the list.
     */
    private var query: PoiSearch.Query? = null
    /**
     * A single list reused for every result set: it is cleared, refilled and handed back to the
     * adapter each time.
     */
    private val resultData: ArrayList<PoiItem> =
        ArrayList()
    /**
     * Holds the confirmed item while the address request runs, because the observer completes and
     * returns this same object.
     */
    var poiItemSelected: PoiItem? = null
    private val searchKey = ""
    private val searchType = ""
    private var isfirstinput = true
    /**
     * Each POI search asks for two items per page, and only page 0 is ever requested.
     */
    private val pageSize = 2
    private var currentPage = 0
    private var isItemClickAction = false

    private val requestStoreViewModel: RequestStoreViewModel by viewModels()


    override fun onResume() {
        super.onResume()
        mViewBind.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.map.onPause()
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The class has several supertypes, so the call names BaseActivity1 explicitly. The map
        // view must save its own state next to the activity's.
        super<BaseActivity1>.onSaveInstanceState(outState)
        mViewBind.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.map.onDestroy()
        // The client may already be null here, since onPause calls deactivate, which destroys it
        // and clears the field.
        if (mlocationClient != null) {
            mlocationClient!!.onDestroy()
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate before init() reads its map, or the map is not
        // available.
        mViewBind.map.onCreate(savedInstanceState)
        init()
        initView()
    }

    override fun initData() {
        super.initData()
        var mapInfoLatLng: LatLng
        // The extra must be present, or the `!!` throws. An empty value skips the camera move;
        // otherwise it must be a LatLng in JSON.
        val mapInfo: String = getStringExtra("mapInfo")!!
        if (mapInfo.length > 0) {
            mapInfoLatLng = GsonUtils.fromJson(getStringExtra("mapInfo"), LatLng::class.java)
            // The move runs one second later at zoom 16. Its camera stop then triggers the usual
            // reverse geocode, because both skip flags are false.
            Handler().postDelayed({
                aMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mapInfoLatLng,
                        16f
                    )
                )
            }, 1000)
        }
    }

    private fun initView() {
        with(mViewBind) {
            includeTitle.tvTitle.text = "地图选点"
            //标题
            includeTitle.imgBack.setOnClickListener {
                finish()
            }

            rvAddress.init(LinearLayoutManager(this@ChooseMapActivity), searchAdapter, false)
            //点击
            searchAdapter.addChildClickViewIds(R.id.tv_ok)
            searchAdapter.setOnItemClickListener { adapter, view, position ->

                if (position != searchAdapter.selectedPosition) {
                    val poiItem: PoiItem = searchAdapter.getItem(position)
                    val latLng = LatLng(
                        poiItem.latLonPoint.latitude, poiItem.latLonPoint
                            .longitude
                    )
                    // Marks this camera move as list-driven, so onCameraChangeFinish skips the
                    // geocode and the current list stays as it is.
                    isItemClickAction = true
                    aMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            16f
                        )
                    )
                    searchAdapter.selectedPosition = position
                    searchAdapter.notifyDataSetChanged()
                }

            }
            //adapter选点(显示选点状态)
            searchAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_ok -> {
                        // Takes the adapter's selected row rather than the tapped one.
                        // updateListview resets the selection to row 0 for each new list, so a
                        // confirm right after a search returns the first result.
                        poiItemSelected = searchAdapter.data[searchAdapter.selectedPosition]
                        // When the city and district names match, longitude then latitude are sent
                        // to the store view model, and createObserver finishes once the response
                        // arrives. Otherwise the item is returned at once.
                        if (poiItemSelected!!.cityName == poiItemSelected!!.adName) {
                            requestStoreViewModel.latLon2Address(
                                poiItemSelected!!.latLonPoint.longitude,
                                poiItemSelected!!.latLonPoint.latitude
                            )
                        } else {
                            selectedAndFinish(poiItemSelected!!)
                        }

                    }
                }
            }
            //geo地址类
            geocoderSearch = GeocodeSearch(this@ChooseMapActivity)
            geocoderSearch?.setOnGeocodeSearchListener(this@ChooseMapActivity)

        }
    }

    fun selectedAndFinish(poiItem: PoiItem) {
        // Passes the chosen PoiItem to the library finish helper under the key "poiItem".
        finish(Pair("poiItem", poiItem))
    }

    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery() {
        // Each search starts again from page 0 with a new query object, which replaces the one
        // onPoiSearched compares against.
        currentPage = 0
        query = PoiSearch.Query(
            searchKey,
            searchType,
            ""
        )// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query!!.cityLimit = true //是否限制在当前城市
        query!!.pageSize = pageSize //一页数据
        query!!.pageNum = currentPage //第几页
        // With no centre yet, neither from a location fix nor from a camera stop, no search is
        // made.
        if (searchLatlonPoint != null) {
            poiSearch = PoiSearch(this, query)
            poiSearch?.setOnPoiSearchListener(this)
            poiSearch!!.bound = PoiSearch.SearchBound(
                searchLatlonPoint,
                1000,
                true
            ) //设置周边搜索的中心点以及区域
            poiSearch!!.searchPOIAsyn() //异步搜索
        }
    }

    private fun init() {
        // The map and its location settings are set up only once; the camera and load listeners
        // are attached after that.
        if (aMap == null) {
            aMap = mViewBind.map.map
            setUpMap()
        }
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {}

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // Map drags reverse-geocode, while list-driven moves do not. Both flags are
                // cleared after every stop, so each flag affects only the next stop.
                if (!isItemClickAction && !isInputKeySearch) {
                    geoAddress()
                }
                searchLatlonPoint = LatLonPoint(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
                isInputKeySearch = false
                isItemClickAction = false
            }
        })
        aMap!!.setOnMapLoadedListener {
            // Placed only after the map has loaded, so the projection can turn the camera target
            // into screen pixels.
            addMarkerInScreenCenter(null)
        }
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private fun addMarkerInScreenCenter(locationLatLng: LatLng?) {
        // Projects the current camera target to pixels and pins the marker there. The anchor at
        // 0.5, 0.5 centres the icon on that point, and zIndex 1 draws it above other markers. The
        // locationLatLng argument is not read.
        val latLng = aMap!!.cameraPosition.target
        val screenPosition: Point = aMap!!.getProjection().toScreenLocation(latLng)
        locationMarker = aMap!!.addMarker(
            MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin))
        )
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)
        locationMarker!!.zIndex = 1f
    }

    fun geoAddress() {
        if (searchLatlonPoint != null) {
            // Searches within 200 m of the current centre, using AMap coordinates. The answer
            // arrives in onRegeocodeSearched.
            val query = RegeocodeQuery(searchLatlonPoint, 200f, GeocodeSearch.AMAP)
            geocoderSearch!!.getFromLocationAsyn(query)
        }
    }
    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        aMap!!.uiSettings.isZoomControlsEnabled = false
        // Registering this activity as the location source makes the map call activate and
        // deactivate as its location layer is turned on and off.
        aMap!!.setLocationSource(this)// 设置定位监听
        aMap!!.uiSettings.isMyLocationButtonEnabled = true // 设置默认定位按钮是否显示
        aMap!!.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // 设置定位的类型
        aMap!!.setMyLocationType(1)
    }

    /**
     * 屏幕中心marker 跳动
     */
    fun startJumpAnimation() {
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            val latLng: LatLng = locationMarker!!.position
            val point: Point = aMap!!.getProjection().toScreenLocation(latLng)
            point.y -= dp2px(125)
        } else {
            Log.e("ama", "screenMarker is null")
        }
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // A client is built only when none exists. After deactivate has nulled it, the next
        // activate creates a fresh one.
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient!!.setLocationListener(this)
            // One-shot mode gives a single fix per client, so location moves the search centre
            // only once per activation.
            mLocationOption!!.isOnceLocation = true
            //设置为高精度定位模式
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            mlocationClient!!.startLocation()
        }
    }


    /**
     * 停止定位
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    /**
     * 定位成功后回调函数
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            // Only error code 0 is used. The fix feeds the map's location layer and becomes the
            // search centre; any other code is only logged.
            if (amapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(amapLocation)// 显示系统小蓝点
                val latLng =
                    LatLng(amapLocation.latitude, amapLocation.longitude)
                searchLatlonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                isInputKeySearch = false
            } else {
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * geo
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    override fun onRegeocodeSearched(
        result: RegeocodeResult?,
        rCode: Int
    ) {
        // Only a success code with a non-null formatted address leads on to the POI search. Any
        // other code is shown in a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.regeocodeAddress != null
                && result.regeocodeAddress.formatAddress != null
            ) {
                doSearchQuery()
            }
        } else {
            KToastUtil.showShort("error code is $rCode")
        }
    }


    /**
     * POI 信息查询回调方法
     */
    override fun onPoiSearched(
        result: PoiResult?,
        rCode: Int
    ) {
        // Only code 1000 is handled. Any other code is dropped without a message, unlike the
        // geocode callback.
        if (rCode == 1000) {
            if (result != null && result.query != null) { // 搜索poi的结果
                if (result.query == query) { // 是否是同一条
                    // Only the first page is stored. An empty or null list shows "no results" and
                    // leaves the old list in place.
                    poiItems = result.pois // 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems!!.size > 0) {
                        updateListview(poiItems!!)
                    } else {
                        KToastUtil.showShort("无搜索结果")
                    }
                }
            } else {
                KToastUtil.showShort("无搜索结果")
            }
        }
    }

    private fun updateListview(poiItems: ArrayList<PoiItem>) {
        resultData.clear()
        // The selection goes back to row 0 before the new data is shown, so the highlight and the
        // tv_ok confirm both point to the first new result.
        searchAdapter.selectedPosition = 0
        resultData.addAll(poiItems)
        searchAdapter.setNewInstance(resultData)
        searchAdapter.notifyDataSetChanged()
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
    }

    /**
     * 观察者
     */
    override fun createObserver() {
        super.createObserver()
        // On success the address response overwrites the selected item's adName with the country
        // name and its cityName with the city name, then returns the item. On failure the error
        // message is shown in a toast and the screen stays open.
        requestStoreViewModel.latLon2AddressResponse.observe(this) {
            parseState(it, { res ->
                poiItemSelected!!.adName = res.countryName
                poiItemSelected!!.cityName = res.cityName
                selectedAndFinish(poiItemSelected!!)
            }, { e ->
                KToastUtil.showShort(e.message)
            })
        }
    }

}
