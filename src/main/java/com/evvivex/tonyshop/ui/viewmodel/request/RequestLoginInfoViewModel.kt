/*
 * ViewModel that sends profile requests through apiService, with each method handing a suspending
 * call to the request helper, which posts its progress and result as a ResultState into the
 * matching LiveData that the UI observes. The two upload methods wrap a local file as a single
 * multipart form part and differ only in the endpoint they call.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.AlbumAuthorizedResponse
import com.evvivex.tonyshop.data.model.bean.UploadResponse
import com.evvivex.tonyshop.data.repository.request.AlbumAuthorizedBody
import com.evvivex.tonyshop.data.repository.request.BindAccountBody
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class RequestLoginInfoViewModel : BaseViewModel() {

    //文件上传的 LiveData
    val uploadState = MutableLiveData<ResultState<UploadResponse>>()
    val albumAuthorizedResponse = MutableLiveData<ResultState<AlbumAuthorizedResponse>>()
    var storeCurrentResponse = MutableLiveData<ResultState<String>>()
    //账户信息的 LiveData
    val accountState = MutableLiveData<ResultState<String>>()


    fun upload(uploadType: String, filePath: String) {
        val file = File(filePath)
        // OkHttp reads the file when the body is written during the request, not at this line.
        val requestFile: RequestBody = RequestBody.create(MultipartBody.FORM, file)
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The filename is the text after the last separator, so "/sdcard/a/b.jpg" becomes "b.jpg";
        // with no separator, lastIndexOf gives -1, so +1 gives 0 and the whole path is used.
        builder.addFormDataPart("file", filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1),
            requestFile)

        request ({
            // 取出唯一的文件 part 上传
            val multipartBody: MultipartBody = builder.build()
            // Index 0 is the only part added to the builder.
            val part: MultipartBody.Part = multipartBody.part(0)
            apiService.upload(uploadType, part)
        }, uploadState)
    }

    /**
     * Shares uploadState with upload, so an observer cannot tell which endpoint produced a result.
     */
    fun shopUpload(uploadType: String, filePath: String) {
        val file = File(filePath)
        val requestFile: RequestBody = RequestBody.create(MultipartBody.FORM, file)
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("file", filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1),
            requestFile)

        request ({
            // 取出唯一的文件 part 上传
            val multipartBody: MultipartBody = builder.build()
            val part: MultipartBody.Part = multipartBody.part(0)
            apiService.shopupload(uploadType, part)
        }, uploadState)
    }

    /**
     * Unless the caller passes cityId and city, the body carries empty strings for them.
     */
    fun bindAccount(avatarUrl: String?,nickName: String?,sex:Boolean,birthday:String?,cityId: String="",city: String="") {
        request ({
            val body = BindAccountBody(avatarUrl,nickName,sex,birthday,cityId,city)
            apiService.bindAccount(body)
        }, accountState)

    }

    fun albumAuthorized(albumAuthorizedBody:AlbumAuthorizedBody){
        request ({
            apiService.albumAuthorized(albumAuthorizedBody)
        }, albumAuthorizedResponse)
    }


}
