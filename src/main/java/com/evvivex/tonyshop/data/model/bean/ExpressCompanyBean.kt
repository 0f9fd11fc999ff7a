/*
 * Groups express companies under one abbreviation key and sorts the groups by that key.
 */
package com.evvivex.tonyshop.data.model.bean

/**
 * 快递公司
 * @param expressCompanyVos 匹配成功的快递公司
 * @param abbreviation 排序索引
 * */
data class ExpressCompanyBean(var abbreviation:String, var expressCompanyVos:List<ExpressCompany>):Comparable<ExpressCompanyBean> {
    data class ExpressCompany(var expressName: String, var id: String, var abbreviation: String)

    override fun compareTo(other: ExpressCompanyBean): Int {
        /**
         * Plain String comparison is case-sensitive, so "B" sorts before "a".
         */
        return this.abbreviation.compareTo(other.abbreviation)
    }
}
