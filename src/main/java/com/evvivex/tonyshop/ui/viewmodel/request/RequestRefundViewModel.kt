/*
 * Sends refund, refund-update, order-detail and refund-detail calls and picture uploads to
 * apiService through the library's request helper. Each of the four non-upload calls writes its
 * ResultState into its own MutableLiveData field, which screens observe; upload instead hands its
 * answer to the caller's callback.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.data.model.bean.RefundBody
import com.evvivex.tonyshop.data.model.bean.RefundDetailBean
import com.evvivex.tonyshop.data.model.bean.RefundUpdateBody
import com.evvivex.tonyshop.data.model.bean.UploadResponse
import com.evvivex.tonyshop.network.apiService
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RequestRefundViewModel : BaseViewModel() {
    //退款申请
    var refundState =MutableLiveData<ResultState<ArrayList<String>>>()

    //退款修改
    var refundUpdateState =MutableLiveData<ResultState<Any>>()

    /**
     * Holds the result of orderDetail, keyed by order number.
     */
    var orderDetailResponse = MutableLiveData<ResultState<OrderDetailBean>>()

    /**
     * Holds the result of refundDetail for one refund id.
     */
    var refundDetailResponse = MutableLiveData<ResultState<RefundDetailBean>>()

    //图片上传：uploaded gets this file's answer, so each caller knows which picture it belongs to
    fun upload(uploadType:String,filePath:String,uploaded: (UploadResponse) -> Unit) {
        val file = File(filePath)
        val body =RequestBody.create(MultipartBody.FORM, file)
        val photo = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1), body)

        request({
            // Only one part was added above, so part(0) is the picture itself.
            val  part  =  photo.build().part(0)
            apiService.shopupload(
                uploadType,
                part
            )
        }, uploaded)
    }

    fun refundUpdateOrder(orderId:String,refundBody:RefundUpdateBody) {
        request({ apiService.refundUpdateOrder(orderId,refundBody) }, refundUpdateState)
    }

    fun refundOrder(orderId:String,refundBody:RefundBody) {
        request({ apiService.refundOrder(orderId,refundBody) }, refundState)
    }

    fun orderDetail(orderNo:String)
    {
        request({ apiService.orderDetail(orderNo) }, orderDetailResponse)
    }

    fun refundDetail(id:String)
    {
        request({ apiService.refundDetail(id) }, refundDetailResponse)
    }

}
