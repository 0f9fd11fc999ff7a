/*
 * Holds request data as nested mutable data classes: a key, a config with an optional buyer
 * message, an optional delivery, and an untyped item list.
 */
package com.evvivex.tonyshop.data.repository.request

data class ConfirmFastBody(
    var bookKey: String,
    var config: Config,
    var delivery: Delivery?,
    var items: ArrayList<Any>
    ) {
        data class Config(
            var buyerMsg : String?
        )

        /**
         * Since defaulted deliveryType precedes required parameters, skipping it requires naming
         * address and postage.
         */
        data class Delivery(
            var deliveryType : Int = 1,
            var address: Address?,
            var postage: Double
        )

        data class Address(
            var addressId: String,
            var provinceId: Number,
            var province: String,
            var cityId: Number,
            var city: String,
            var countyId: Number,
            var county: String,
            var detail: String,
            var recipient: String,
            var mobile: String
        )
    }
