package com.evvivex.tonyshop.data.model.bean

/**
 * 拼团统计
 * @param buyCount 购买数量
 * @param memberCount 总成员数量
 * */
data class GroupCountBean (var buyCount:Int, var memberCount:Int, var participant:List<Participant>){
    /**
     * memberCount is a stored field, not derived from the size of participant.
     */
    data class Participant(var memberName:String, var mobile:String)
}
