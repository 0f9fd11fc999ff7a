/*
 * Mutable data record whose string fields all default to empty and isNeed to false; type has no
 * default, so every caller must pass it.
 */
package com.evvivex.tonyshop.data.model.bean

data class NinePhotoBean(var name:String="",var url:String="",var fileId:String="",var type:Int,var isNeed:Boolean=false,var showTxt:String="")
