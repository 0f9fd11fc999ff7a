package com.evvivex.tonyshop.event

/**
 * @description 修改相册title
 */
class TitleChangeEvent(var info: String) : MessageEvent()
