package com.evvivex.tonyshop.ui.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

//我的数据
class MineViewModel : BaseViewModel() {
}
