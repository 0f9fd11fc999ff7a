/*
 * Data holder with a fixed title, plus changeable icon fields: an Int, a URL that defaults to
 * empty, and a show flag that defaults to false.
 */
package com.evvivex.tonyshop.data.model.bean

data class MoreIcon(val title:String,var resIcon:Int,var iconUrl:String ="",var isShow:Boolean =false)
