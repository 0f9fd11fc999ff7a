/*
 * Open, serializable holder of province, city and county names with their ids, all starting empty,
 * while disState starts true.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

open class AddressPickerEntity: Serializable {
    var province: String = ""
    var provinceId: String = ""
    var city: String = ""
    var cityId: String = ""
    var county: String = ""
    var countyId: String = ""
    var disState = true
}
