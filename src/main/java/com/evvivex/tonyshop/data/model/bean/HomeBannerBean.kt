/*
 * Holds one banner's id, file URL, source type, name and a list of id and description sources.
 */
package com.evvivex.tonyshop.data.model.bean

data class HomeBannerBean(
    val bannerId:String,
    val fileUrl:String,
    val sourceType:Int,
    val name:String,
    val source:List<Source>
){
    data class Source(
        val desc:String,
        val id:String
    )
}
