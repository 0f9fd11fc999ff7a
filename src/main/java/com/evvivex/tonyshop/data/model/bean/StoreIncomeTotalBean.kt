/*
 * Holds a store's cumulative income as a Number of unspecified concrete type.
 */
package com.evvivex.tonyshop.data.model.bean

class StoreIncomeTotalBean(
    val cumulativeIncome: Number
)
