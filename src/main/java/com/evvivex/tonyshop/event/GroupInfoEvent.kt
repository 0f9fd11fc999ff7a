package com.evvivex.tonyshop.event

import com.evvivex.tonyshop.data.model.bean.GroupDetailBean

/**
 * @description 主题数据传递
 */
class GroupInfoEvent(var info: GroupDetailBean) : MessageEvent()
