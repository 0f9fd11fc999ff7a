/*
 * Request ViewModel that adds nothing to BaseViewModel beyond its own type.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RequestAboutViewModel : BaseViewModel()
