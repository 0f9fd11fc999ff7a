// Stand-in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /** Loading dialog state the Vm activities and fragments observe: a message shows it, null dismisses it. */
    val loadingChange = MutableLiveData<String?>()
}
