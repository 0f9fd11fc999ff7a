/*
 * Wraps a single mutable bookKey string, which has no default, so callers must pass it.
 */
package com.evvivex.tonyshop.data.model.bean

data class ProductBookBean(var bookKey:String)
