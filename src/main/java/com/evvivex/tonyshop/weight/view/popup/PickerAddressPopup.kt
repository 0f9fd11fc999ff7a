/*
 * Shows a bottom popup with three wheels for province, city and county, built from a tree of
 * AddressResponse entries, and hands the chosen names and ids to a callback. The constructor sorts
 * every level of the tree by id. onCreate calls initData, which fills the three string lists and
 * sets the starting positions by matching names from the passed address; the adapters and
 * listeners are attached after that. The wheel listeners share the selected names, ids and
 * positions: a province change rebuilds the city and county lists, and a city change rebuilds the
 * county list. Confirming builds an AddressPickerEntity from that shared state.
 */
package com.evvivex.tonyshop.weight.view.popup

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.view.isVisible
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.AddressPickerEntity
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition

class PickerAddressPopup(
  context: Context,
  intentAddress: AddressPickerEntity,
  intentList: ArrayList<AddressResponse>,
  simpleCallBack: SimpleCallBack<AddressPickerEntity>
) : BottomPopupView(context) {
  /**
   * Kept so showPopup can build the XPopup wrapper later.
   */
  private var mContext = context

  private var wl_province: WheelView? = null

  private var wl_city: WheelView? = null

  private var wl_county: WheelView? = null

  var provinceList: ArrayList<AddressResponse> = arrayListOf()

  private val provinceStrList = ArrayList<String>()

  private var cityStrList = ArrayList<String>()

  private var countyStrList = ArrayList<String>()

  /**
   * Indices into provinceList and its child lists. The city and county listeners read these to
   * find the matching entries.
   */
  private var curProvincePos = 0
  private var curCityPos = 0
  private var curCountyPos = 0

  private var popupView: BasePopupView? = null

  /**
   * Used as the starting names when the passed address leaves a field null or empty.
   */
  private var province = "上海市"
  private var city = "上海市"
  private var county = "浦东新区"
  private var provinceId = ""
  private var cityId = ""
  private var countyId = ""

  var simpleCallBack: SimpleCallBack<AddressPickerEntity>? = null

  var intentAddress: AddressPickerEntity? = null

  init {
    this.simpleCallBack = simpleCallBack
    this.intentAddress = intentAddress
    // Sort provinces, cities and counties by id
    intentList.sortWith { o1, o2 -> o1.id.compareTo(o2.id) }
    intentList.forEach {
      val cities = it.child as ArrayList<AddressResponse>
      cities.sortWith { o1, o2 -> o1.id.compareTo(o2.id) }
      cities.forEach { nextIt ->
        (nextIt.child as ArrayList<AddressResponse>).sortWith { o1, o2 -> o1.id.compareTo(o2.id) }
      }
    }

    provinceList = intentList
  }

  override fun getImplLayoutId(): Int = R.layout.popup_address_picker

  override fun getMaxWidth(): Int = super.getMaxWidth()

  override fun onCreate() {
    super.onCreate()
    wl_province = findViewById(R.id.wl_province)
    wl_city = findViewById(R.id.wl_city)
    wl_county = findViewById(R.id.wl_county)

    wl_province?.isCyclic = false
    wl_city?.isCyclic = false
    wl_county?.isCyclic = false
    // initData has to run before the adapters are created, because it fills the string lists that
    // the adapters are built from.
    initData()

    wl_province?.adapter = ArrayWheelAdapter(provinceStrList)
    wl_city?.adapter = ArrayWheelAdapter(cityStrList)
    wl_county?.adapter = ArrayWheelAdapter(countyStrList)

    addListener()
  }

  private fun addListener() {
    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
      dismiss()
    }
    findViewById<TextView>(R.id.tv_verify).setOnClickListener {
      // If the user never scrolls, these fields still hold the values set by initData.
      val address = AddressPickerEntity()
      address.province = province
      address.provinceId = provinceId
      address.city = city
      address.county = county
      address.cityId = cityId
      address.countyId = countyId
      simpleCallBack?.call(address)
      dismiss()
    }
    // Picking a province resets city and county to their first entries, or to empty names and ids
    // when there are none.
    wl_province?.setOnItemSelectedListener { pos ->
      province = provinceStrList[pos]
      // Both provinceStrList and provinceList are indexed by pos, because initData builds
      // provinceStrList in provinceList order.
      provinceId = provinceList[pos].id
      val secondList = provinceList[pos].child as ArrayList<AddressResponse>
      // When a province has no cities, secondList is empty, so every firstOrNull() is null and all
      // four fields become "".
      city = secondList.firstOrNull()?.name ?: ""
      county = secondList.firstOrNull()?.child?.firstOrNull()?.name ?: ""
      cityId = secondList.firstOrNull()?.id ?: ""
      countyId = secondList.firstOrNull()?.child?.firstOrNull()?.id ?: ""

      if (secondList.isNotEmpty()) {
        cityStrList.clear()
        for (i in secondList.indices) {
          cityStrList.add(secondList[i].name)
        }

        val thirdList = secondList[0].child
        if (thirdList.isNotEmpty()) {
          countyStrList.clear()
          for (i in thirdList.indices) {
            countyStrList.add(thirdList[i].name)
          }
        }
      }
      curProvincePos = pos
      curCityPos = 0
      curCountyPos = 0
      // The city and county wheels go back to item 0 to match the reset positions before their
      // adapters are replaced.
      wl_city?.currentItem = 0
      wl_county?.currentItem = curCountyPos
      wl_city?.adapter = ArrayWheelAdapter(cityStrList)
      wl_county?.adapter = ArrayWheelAdapter(countyStrList)
    }

    // Picking a city resets the county to its first entry, or to an empty name and id when it has none.
    wl_city?.setOnItemSelectedListener { pos ->
      city = cityStrList[pos]
      // This relies on curProvincePos from the province listener or from initData. For example,
      // province 2 and city 1 read provinceList[2].child[1].child.
      val thirdList = provinceList[curProvincePos].child[pos].child
      if (thirdList.isNotEmpty()) {
        countyStrList.clear()
        for (i in thirdList.indices) {
          countyStrList.add(thirdList[i].name)
        }
      }
      curCityPos = pos
      curCountyPos = 0
      cityId = provinceList[curProvincePos].child[pos].id
      county = thirdList.firstOrNull()?.name ?: ""
      countyId = thirdList.firstOrNull()?.id ?: ""
      wl_county?.currentItem = curCountyPos
      wl_county?.adapter = ArrayWheelAdapter(countyStrList)
    }

    wl_county?.setOnItemSelectedListener { pos ->
      curCountyPos = pos
      county = countyStrList[pos]
      // Uses curCityPos from the city listener, so the county id comes from the currently selected
      // city.
      countyId = provinceList[curProvincePos].child[curCityPos].child[pos].id
    }
  }

  private fun initData() {
    provinceStrList.clear()
    cityStrList.clear()
    countyStrList.clear()

    wl_province?.setItemsVisibleCount(10)
    wl_province?.setDividerColor(Color.TRANSPARENT)

    wl_city?.setItemsVisibleCount(10)
    wl_city?.setDividerColor(Color.TRANSPARENT)

    wl_county?.setItemsVisibleCount(10)
    wl_county?.setDividerColor(Color.TRANSPARENT)

    // When intentAddress is null, the safe call yields null, isNullOrEmpty() is true, and the
    // default stays.
    if (intentAddress?.province.isNullOrEmpty() == false) {
      province = intentAddress?.province.toString()
    }
    if (intentAddress?.city.isNullOrEmpty() == false) {
      city = intentAddress?.city.toString()
    }
    if (intentAddress?.cityId.isNullOrEmpty() == false) {
      cityId = intentAddress?.cityId.toString()
    }
    if (intentAddress?.county.isNullOrEmpty() == false) {
      county = intentAddress?.county.toString()
    }

    // The county wheel is shown only when disState is true. A null address or a null flag hides
    // it.
    if (intentAddress?.disState == true) {
      wl_county?.isVisible = true
    } else {
      wl_county?.isVisible = false
    }

    // If no province name matches, curProvincePos stays 0 and provinceId keeps its initial value
    // "".
    for (pos in provinceList.indices) {
      if (provinceList[pos].name == province) {
        curProvincePos = pos
        provinceId = provinceList[pos].id
        break
      }
    }
    for (pos in provinceList.indices) {
      provinceStrList.add(provinceList[pos].name)
    }

    // If no city name matches, curCityPos stays 0 and cityId keeps the value copied from the
    // passed address.
    for (pos in provinceList[curProvincePos].child.indices) {
      if (provinceList[curProvincePos].child[pos].name == city) {
        curCityPos = pos
        cityId = provinceList[curProvincePos].child[pos].id
        break
      }
    }
    for (pos in provinceList[curProvincePos].child.indices) {
      cityStrList.add(provinceList[curProvincePos].child[pos].name)
    }

    for (pos in provinceList[curProvincePos].child[curCityPos].child.indices) {
      if (provinceList[curProvincePos].child[curCityPos].child[pos].name == county) {
        curCountyPos = pos
        countyId = provinceList[curProvincePos].child[curCityPos].child[pos].id
        break
      }
    }
    for (pos in provinceList[curProvincePos].child[curCityPos].child.indices) {
      countyStrList.add(provinceList[curProvincePos].child[curCityPos].child[pos].name)
    }

    // The positions are applied only after all three lists are filled, so each index points into a
    // populated list.
    wl_province?.currentItem = curProvincePos
    wl_city?.currentItem = curCityPos
    wl_county?.currentItem = curCountyPos
  }

  override fun getPopupWidth(): Int {
    return 0
  }

  /**
   * 显示popup window
   */
  fun showPopup() {
    // The XPopup wrapper is built on the first call and reused on later calls.
    if (popupView == null) {
      popupView = XPopup.Builder(mContext)
          .enableDrag(false)
          .autoDismiss(true)
          .popupPosition(PopupPosition.Bottom)
          .asCustom(this)
    }
    popupView?.show()
  }
}
