// Stand-in for JetpackMvvm's request / parseState extensions (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState

/** The data of a successful answer; a failed one throws AppException(code, message). */
private fun <T> BaseResponse<T>.dataOrThrow(): T =
    if (isSucces) responseData else throw AppException(responseCode, responseMsg ?: "")

/**
 * Runs [block] in the ViewModel's scope and posts its outcome to [state]: Loading first when
 * [isShowDialog], then Success with the answer's data, or Error with an AppException.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    state: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) state.value = ResultState.onAppLoading(loadingMessage)
    state.value = try {
        ResultState.onAppSuccess(block().dataOrThrow())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultState.onAppError(AppException.of(e))
    }
}

/**
 * Runs [block] in the ViewModel's scope and hands the answer's data to [success], or any failure
 * (also one thrown by [success]) as an AppException to [error]. With [isShowDialog] the loading
 * dialog shows [loadingMessage] meanwhile.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.value = loadingMessage
    try {
        val data = block().dataOrThrow()
        if (isShowDialog) loadingChange.value = null
        success(data)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (isShowDialog) loadingChange.value = null
        error(AppException.of(e))
    }
}

/** Loading shows the dialog (or runs [onLoading]); Success and Error dismiss it and call back. */
fun <T> BaseVmVbActivity<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, onSuccess, onError, onLoading, ::showLoading, ::dismissLoading)

/** Loading shows the dialog (or runs [onLoading]); Success and Error dismiss it and call back. */
fun <T> BaseVmVbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, onSuccess, onError, onLoading, ::showLoading, ::dismissLoading)

private fun <T> dispatch(
    resultState: ResultState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?, show: (String) -> Unit, dismiss: () -> Unit
) {
    when (resultState) {
        is ResultState.Loading -> if (onLoading == null) show(resultState.loadingMessage) else onLoading()
        is ResultState.Success -> { dismiss(); onSuccess(resultState.data) }
        is ResultState.Error -> { dismiss(); onError?.invoke(resultState.error) }
    }
}
