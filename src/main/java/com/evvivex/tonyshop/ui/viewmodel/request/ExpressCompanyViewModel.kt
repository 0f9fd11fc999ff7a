/*
 * Runs the return-shipment network calls: it lists express companies, submits a refund's tracking
 * number and company, and detects the company from a tracking number. Each call reports into its
 * own LiveData, so observers watch only the result they need.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.AutoExpressCompany
import com.evvivex.tonyshop.data.model.bean.ExpressCompanyBean
import com.evvivex.tonyshop.data.repository.request.RefundLogisticsBody
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class ExpressCompanyViewModel : BaseViewModel() {

    var expressCompanyResponse = MutableLiveData<ResultState<ArrayList<ExpressCompanyBean>>>()
    /**
     * Typed Any, so refundLogistics observers get no specific payload to read.
     */
    var refundLogisticsResponse = MutableLiveData<ResultState<Any>>()
    var autoExpressCompanyResponse = MutableLiveData<ResultState<AutoExpressCompany>>()

    fun expressCompany() {
        request({ apiService.expressCompany() }, expressCompanyResponse)
    }

    /**
     * id picks the refund, while the tracking number and company id travel together in one
     * RefundLogisticsBody.
     */
    fun refundLogistics(id: String, logisticsNo: String, expressCompanyId: String) {
        request(
            { apiService.refundLogistics(id, RefundLogisticsBody(logisticsNo, expressCompanyId)) },
            refundLogisticsResponse
        )
    }

    //智能获取物流公司
    fun autoLogistics(logisticsNo: String) {
        // The result lands in autoExpressCompanyResponse, kept apart from the full company list.
        request({ apiService.autoLogistics(logisticsNo) }, autoExpressCompanyResponse)
    }
}
