/*
 * Empty screen-state ViewModel on the jetpackmvvm base, holding no state.
 */
package com.evvivex.tonyshop.ui.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class OrderSettingViewModel : BaseViewModel() {
}
