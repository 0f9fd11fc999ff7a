/*
 * Declares the Retrofit HTTP contract for the seller app and the mall back end. It covers login
 * and account binding, store management, income and coupon verification records, bank-card
 * settlement, uploads and the IM signature. On the mall side it covers products, group buying,
 * cashier orders, addresses, orders and after-sale requests. Each endpoint is a suspend function
 * whose body is parsed into ApiResponse, and paged lists nest as ApiPagerResponse or
 * OrderPagerResponse around an ArrayList. Relative paths resolve against the base URL the Retrofit
 * instance was built with, while paths written as full URLs replace that base. The companion
 * object only carries host constants.
 */
package com.evvivex.tonyshop.network

import com.evvivex.tonyshop.data.model.bean.AddressBody
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.evvivex.tonyshop.data.model.bean.AlbumAuthorizedResponse
import com.evvivex.tonyshop.data.model.bean.ApiPagerResponse
import com.evvivex.tonyshop.data.model.bean.ApiResponse
import com.evvivex.tonyshop.data.model.bean.AutoExpressCompany
import com.evvivex.tonyshop.data.model.bean.BankInfoBean
import com.evvivex.tonyshop.data.model.bean.BankStatusBean
import com.evvivex.tonyshop.data.model.bean.BillDetailBean
import com.evvivex.tonyshop.data.model.bean.BindPhoneResponse
import com.evvivex.tonyshop.data.model.bean.CouponDetailBean
import com.evvivex.tonyshop.data.model.bean.CreateOrderBean
import com.evvivex.tonyshop.data.model.bean.ExpressCompanyBean
import com.evvivex.tonyshop.data.model.bean.GroupCountBean
import com.evvivex.tonyshop.data.model.bean.GroupDetailBean
import com.evvivex.tonyshop.data.model.bean.HomeBannerBean
import com.evvivex.tonyshop.data.model.bean.HomeCountBean
import com.evvivex.tonyshop.data.model.bean.LatLon2AddressBean
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.data.model.bean.MemberInfo
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.data.model.bean.OrderInfoBean
import com.evvivex.tonyshop.data.model.bean.OrderPagerResponse
import com.evvivex.tonyshop.data.model.bean.PayOrderBean
import com.evvivex.tonyshop.data.model.bean.ProductBookBean
import com.evvivex.tonyshop.data.model.bean.ProductBookOrderBean
import com.evvivex.tonyshop.data.model.bean.ReasonBody
import com.evvivex.tonyshop.data.model.bean.ReceiveAddressBean
import com.evvivex.tonyshop.data.model.bean.RefundBody
import com.evvivex.tonyshop.data.model.bean.RefundDetailBean
import com.evvivex.tonyshop.data.model.bean.RefundUpdateBody
import com.evvivex.tonyshop.data.model.bean.SaleInfoBean
import com.evvivex.tonyshop.data.model.bean.ShopCancelResponse
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1
import com.evvivex.tonyshop.data.model.bean.ShoppingBannerBean
import com.evvivex.tonyshop.data.model.bean.ShoppingListBean
import com.evvivex.tonyshop.data.model.bean.StoreConfigBean
import com.evvivex.tonyshop.data.model.bean.StoreIncomeRecordBean
import com.evvivex.tonyshop.data.model.bean.StoreIncomeTotalBean
import com.evvivex.tonyshop.data.model.bean.StoreInfo
import com.evvivex.tonyshop.data.model.bean.StoreVerificationRecordBean
import com.evvivex.tonyshop.data.model.bean.TokenBody
import com.evvivex.tonyshop.data.model.bean.UpdateInfoBean
import com.evvivex.tonyshop.data.model.bean.UploadResponse
import com.evvivex.tonyshop.data.repository.request.AlbumAuthorizedBody
import com.evvivex.tonyshop.data.repository.request.BindAccountBody
import com.evvivex.tonyshop.data.repository.request.BindBankBody
import com.evvivex.tonyshop.data.repository.request.BindPhoneBody
import com.evvivex.tonyshop.data.repository.request.ConfirmFastBody
import com.evvivex.tonyshop.data.repository.request.CouponChargeOffBody
import com.evvivex.tonyshop.data.repository.request.CreateStoreBody
import com.evvivex.tonyshop.data.repository.request.MsgLoginBody
import com.evvivex.tonyshop.data.repository.request.OrderBuyAgainBody
import com.evvivex.tonyshop.data.repository.request.OrderCancelBody
import com.evvivex.tonyshop.data.repository.request.PayOrderBody
import com.evvivex.tonyshop.data.repository.request.ProductItemBody
import com.evvivex.tonyshop.data.repository.request.ReceiveAddressBody
import com.evvivex.tonyshop.data.repository.request.RefundLogisticsBody
import com.evvivex.tonyshop.data.repository.request.WxLoginBody

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Host roots kept as compile-time constants, usable in annotation arguments and readable from
     * Java as static fields. The doc block names five hosts in order: seller service, mall
     * features, mall images, mall payment and seller images. These map to SERVER_URL_SHOP,
     * SERVER_URL_MALL, SERVER_FILE_URL_MALL, SERVER_PAY_URL_MALL and SERVER_FILE_URL_SHOP. Each
     * value ends in '/', which Retrofit requires of a base URL. With that slash, a relative path
     * such as passport/logout is appended after the host root instead of replacing its last
     * segment.
     */
    companion object {
        /**
         * 卖家服务域名
         * 商城功能域名
         * 商城图片域名
         * 商城支付域名
         * 卖家图片域名
         */

        const val SERVER_URL_SHOP = "https://gw.seller.example/"

        /**
         * This is the same host that the mall endpoints below spell out in full (home/banner,
         * promotion, product, cashier, member/address, order). Because those annotations carry
         * scheme and host, Retrofit sends them to this host even when the instance's base is
         * SERVER_URL_SHOP. Changing this constant therefore does not move those calls; the literal
         * URLs in the annotations must change with it. homeActivity and updateInfo sit in the mall
         * section but use relative auxiliary/ paths, so they go to the instance's base URL
         * instead.
         */
        const val SERVER_URL_MALL = "https://api.market.example/"

        const val SERVER_FILE_URL_MALL = "https://file.market.example/"
        /**
         * This is the host written into upload's absolute URL. upload() therefore targets the
         * seller file host and shopupload() the mall file host. The two methods share the same
         * upload/{uploadType} path and the same UploadResponse result, differing only in host.
         * uploadType is path-encoded, so a value containing '/' stays a single segment.
         */
        const val SERVER_FILE_URL_SHOP = "https://file.seller.example/"

        /**
         * This is the payment host root. No endpoint here writes it out; payOrder posts to
         * cashier/payment on the mall host instead. A request reaches this host only through a
         * Retrofit instance whose base URL is this value.
         */
        const val SERVER_PAY_URL_MALL = "https://pay.test.market.example/"


    }

    /****************************卖家部分*******************************/

    /**
     * passport 账号相关
     * 验证码登录
     */
    @POST("passport/login/sms")
    suspend fun loginCode(@Body msgLoginBody: MsgLoginBody): ApiResponse<LoginResponseBean>

    /**
     * passport 账号相关
     * 验证码获取
     */
    @GET("passport/sms/{tel}")
    suspend fun sendMsg(@Path("tel") tel: String): ApiResponse<Any>

    /**
     * passport 账号相关
     * 微信登录
     */
    @POST("passport/login/wechat-open")
    suspend fun wxLogin(@Body wxLoginBody: WxLoginBody): ApiResponse<LoginResponseBean>

    /**
     * passport 账号相关
     * 绑定手机号码
     */
    @POST("passport/bind/mobile")
    suspend fun bindPhone(@Body bindPhoneBody: BindPhoneBody): ApiResponse<BindPhoneResponse>

    /**
     * passport 账号相关
     * 微信绑定移动端换绑接口
     */
    @POST("passport/bind/change")
    suspend fun wxBindChange(): ApiResponse<Any>

    /**
     * passport 账号相关
     * 微信绑定移动端基础账号接口
     */
    @POST("passport/bind/base")
    suspend fun bindAccount(@Body bindAccountBody: BindAccountBody):ApiResponse<String>


    /**
     * passport 账号相关
     * 重新生成access_token
     */
    @POST("passport/refresh")
    suspend fun refreshToken(@Body tokenBody: TokenBody): ApiResponse<LoginResponseBean>

    /**
     * passport 账号相关
     * 退出登录,清空会话信息
     */
    @GET("passport/logout")
    suspend fun logOut(): ApiResponse<String>


    @GET("auxiliary/area")
    suspend fun areas(): ApiResponse<ArrayList<AddressResponse>>

    /**
     * 门店成员相关
     */

    /**
     * 门店成员相关
     * 团队成员信息
     */
    @GET("member/basic")
    suspend fun getMemberInfo(@Query("memberId") memberId: String): ApiResponse<MemberInfo>


    /**
     * 门店成员相关
     * 注销登录
     */
    @HTTP(method = "DELETE", path = "member", hasBody = true)
    suspend fun deleteShopOut(@Body reasonBody: ReasonBody): ApiResponse<ArrayList<ShopCancelResponse>>

    /**
     * 门店管理相关
     */
    /**
     * 门店管理相关
     * 获取当前门店的状态
     */
    @GET("store/current")
    suspend fun storeCurrent(): ApiResponse<String?>

    /**
     * 门店管理相关
     * 获取门店营业额数据
     */
    @GET("store/index-count")
    suspend fun indexCount(): ApiResponse<HomeCountBean>

    /**
     * 门店管理相关---修改坐标数据
     */
    @POST("store/location")
    suspend fun editStoreLocation(@Body addressBody: AddressBody): ApiResponse<String>

    /**
     * 门店管理信息相关（获取）
     */
    @GET("store")
    suspend fun storeInfo(): ApiResponse<StoreInfo>

    /**
     * 门店管理信息相关（添加）
     */
    @POST("store/fast")
    suspend fun createStore(@Body createStoreBean: CreateStoreBody): ApiResponse<String>

    /**
     * 图片上传
     */
    @Multipart
    @POST("https://file.seller.example/upload/{uploadType}")
    suspend fun upload(
        @Path("uploadType") uploadType: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<UploadResponse>

    /**
     * 坐标换位置
     */
    @GET("auxiliary/trans-city/coordinate-to-location")
    suspend fun latLon2Address(
        @Query("lon") lon: Number,
        @Query("lat") lat: Number
    ): ApiResponse<LatLon2AddressBean>


    /**
     * 营业额记录---当前营业额
     */
    @GET("store/profit")
    suspend fun storeIncomeTotal(): ApiResponse<StoreIncomeTotalBean>

    /**
     * 营业额记录---营业额记录
     */
    @GET("store/profits")
    suspend fun storeIncomeRecord(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): ApiResponse<ApiPagerResponse<ArrayList<StoreIncomeRecordBean>>>


    /**
     * 核销记录
     */
    @GET("store/coupon/verification")
    suspend fun storeVerificationRecord(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("startTime") startTime: Number,
        @Query("endTime") endTime: Number,
    ): ApiResponse<ApiPagerResponse<ArrayList<StoreVerificationRecordBean>>>

    /**
     * 核销详情
     */
    @GET("store/coupon/verify")
    suspend fun couponCheck(
        @Query("code") code: String
    ): ApiResponse<CouponDetailBean>


    /**
     * 卡券获取
     * 核销卡券
     */
    @POST("store/coupon/charge-off")
    suspend fun couponChargeOff(
        @Body couponChargeOffBody: CouponChargeOffBody
    ): ApiResponse<String>

    /**
     * 店铺账单
     */
    @GET("store/bill/{id}")
    suspend fun billDetail(@Path("id") id: String): ApiResponse<BillDetailBean>

    /********************************分账部分*********************************/

    /**
     * 获取开通状态
     */
    @GET("divide/reservation/open")
    suspend fun bankStatus(): ApiResponse<BankStatusBean>

    /**
     * 门店绑卡
     */
    @POST("divide/bankcard/binding")
    suspend fun bindBank(@Body bindbody: BindBankBody): ApiResponse<Any>

    /**
     * 门店解绑
     */
    @POST("divide/bankcard/unbind")
    suspend fun unbindBank(): ApiResponse<Any>


    /**
     *  绑卡配置 开通分账
     */
    @GET("reservation/config")
    suspend fun storeConfig(): ApiResponse<StoreConfigBean>

    /**
     *  获取当前绑卡信息
     */
    @GET("divide/bankcard")
    suspend fun bankinfo(): ApiResponse<BankInfoBean>


    /********************************图片部分*********************************/

    /**
     * 图片上传
     */
    @Multipart
    @POST("https://file.market.example/upload/{uploadType}")
    suspend fun shopupload(
        @Path("uploadType") uploadType: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<UploadResponse>

    /********************************IM部分*********************************/
    /**
     * 获取im登录凭证
     */
    @GET("message/im/user_sig")
    suspend fun imSig(): ApiResponse<String>

    /********************************资质相关*********************************/
    /**
     * 电子相册授权授权码
     */
    @POST("store/album/authorized")
    suspend fun albumAuthorized(@Body albumAuthorizedBody: AlbumAuthorizedBody): ApiResponse<AlbumAuthorizedResponse>



    /****************************商城部分*******************************/
    /**
     * 商城商品相关
     * 首页轮播图
     */
    @GET("https://api.market.example/home/banner")
    suspend fun getBanner(): ApiResponse<ShoppingBannerBean>

    /**
     * 商城商品相关
     * 查询品牌最新活动id汇总
     */
    @GET("https://api.market.example/promotion/activitys/all")
    suspend fun getAllActIds(): ApiResponse<ArrayList<String>>

    /**
     * 商城商品相关
     * 通过活动id查询活动详情
     */
    @GET("https://api.market.example/promotion/activitys")
    suspend fun getAllActList(@Query("activityIds") id: String): ApiResponse<ArrayList<ShoppingListBean>>

    /**
     * 商品相关
     * 查询商品详情
     */
    @GET("https://api.market.example/product/products/{id}")
    suspend fun shoppingDetail(@Path("id") id: String): ApiResponse<ShopDetailBean1>

    /**
     * 首页活动轮播
     */
    @GET("auxiliary/system/carousel")
    suspend fun homeActivity(): ApiResponse<ArrayList<HomeBannerBean>>

    /**
     * 获取版本信息
     */
    @GET("auxiliary/version/info")
    suspend fun updateInfo(
        @Query("type") type: String,
        @Query("code") code: String
    ): ApiResponse<UpdateInfoBean>

    /****************************商城->活动拼团部分*******************************/

    /**
     * 活动拼团部分
     * 查询开团数量
     */
    @GET("https://api.market.example/promotion/activitys/{id}/statistics")
    suspend fun groupDetailCount(@Path("id") id: String): ApiResponse<GroupCountBean>

    /**
     * 活动拼团部分
     * 查询活动详情
     */
    @GET("https://api.market.example/promotion/activitys/{id}/detail")
    suspend fun groupDetail(@Path("id") id: String): ApiResponse<GroupDetailBean>


    /****************************商城->商品预定部分 start*******************************/

    /**
     * 商城门店-商品预定接口
     * 核销台订单预定
     */
    @POST("https://api.market.example/cashier/product-book")
    suspend fun productBook(@Body productItemBody: ProductItemBody): ApiResponse<ProductBookBean>


    /**
     * 商城门店-商品预定接口
     * 核销台快捷下单支付
     */
    @POST("https://api.market.example/cashier/confirm-fast")
    suspend fun confirmFast(@Body confirmFastBody: ConfirmFastBody): ApiResponse<ProductBookOrderBean>

    /**
     * 商城门店-商品预定接口
     * 预定订单等待买家支付
     */
    @GET("https://api.market.example/cashier/wait-buy")
    suspend fun waitBuy(@Query("bookKey") bookKey: String): ApiResponse<ProductBookOrderBean>


    /**
     * 商城门店-商品预定接口
     * 核销台现金收银下单
     */
    @POST("https://api.market.example/cashier/bill")
    suspend fun createOrder(@Body confirmFastBody: ConfirmFastBody): ApiResponse<CreateOrderBean>

    /**
     * 商城门店-商品预定接口
     * 核销台现金收银下单确认收款
     */
    @POST("https://api.market.example/cashier/payment")
    suspend fun payOrder(@Body payOrderBody: PayOrderBody): ApiResponse<PayOrderBean>

    /****************************商城->商品预定部分 end*******************************/


    /****************************商城->个人信息部分 start*******************************/

    /**
     * 个人信息部分
     * 获取物流公司
     */
    @GET("https://api.market.example/order/expresscompanys")
    suspend fun expressCompany(): ApiResponse<ArrayList<ExpressCompanyBean>>

    /**
     * 个人信息部分
     * 获取地址
     */
    @GET("https://api.market.example/member/address")
    suspend fun address(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<ReceiveAddressBean>>>

    /**
     * 个人信息部分
     * 创建地址
     */
    @POST("https://api.market.example/member/address")
    suspend fun addressAdd(@Body receiveAddressBody: ReceiveAddressBody): ApiResponse<Boolean>

    /**
     * 个人信息部分
     * 删除地址
     */
    @DELETE("https://api.market.example/member/address/{id}")
    suspend fun addressDelete(@Path("id") id: String): ApiResponse<Boolean>

    /**
     * 个人信息部分
     * 修改地址
     */
    @PUT("https://api.market.example/member/address/{id}")
    suspend fun addressUpdate(
        @Path("id") id: String,
        @Body receiveAddressBody: ReceiveAddressBody
    ): ApiResponse<Boolean>

    /**
     * 个人信息部分
     * 根据物流单号查询物流公司
     */
    @GET("https://api.market.example/order/logistics/{logisticsNo}")
    suspend fun autoLogistics(@Path("logisticsNo") logisticsNo: String): ApiResponse<AutoExpressCompany>

    /****************************商城->个人信息部分 end*******************************/


    /****************************商城->订单信息部分 start*******************************/

    /**
     * 订单信息
     * 获取订单列表
     */
    @GET("https://api.market.example/order/orders/getAll")
    suspend fun orderLists(
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timestamp") timestamp: String
    ): ApiResponse<OrderPagerResponse<ArrayList<OrderInfoBean>>>

    /**
     * 订单信息
     * 删除订单
     */
    @DELETE("https://api.market.example/order/orders/{id}")
    suspend fun orderDelete(@Path("id") id: String): ApiResponse<Any>

    /**
     * 订单信息
     * 确认收货
     */
    @PUT("https://api.market.example/order/orders/{id}")
    suspend fun orderReceived(@Path("id") id: String): ApiResponse<Boolean>

    /**
     * 订单信息
     * 订单的取消付款
     */
    @POST("https://api.market.example/order/orders/{id}/cancels")
    suspend fun orderCancel(
        @Path("id") id: String,
        @Body orderCancelBody: OrderCancelBody
    ): ApiResponse<Any>

    /**
     * 订单信息
     * 再次购买
     */
    @POST("https://api.market.example/order/carts/buy-again")
    suspend fun orderBuyAgain(@Body orderBuyAgainBody: OrderBuyAgainBody): ApiResponse<Any>

    /**
     * 订单信息
     * 获取订单详情详情
     */
    @GET("https://api.market.example/order/orders/{orderNo}")
    suspend fun orderDetail(@Path("orderNo") orderNo: String): ApiResponse<OrderDetailBean>

    /**
     * 退款售后类型
     * 获取售后列表
     */
    @GET("https://api.market.example/order/refunds/type")
    suspend fun saleLists(
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timestamp") timestamp: String
    ): ApiResponse<OrderPagerResponse<ArrayList<SaleInfoBean>>>

    /**
     * 订单信息
     * 订单发起退款
     */
    @POST("https://api.market.example/order/orders/{id}/refund")
    suspend fun refundOrder(
        @Path("id") id: String,
        @Body refundBody: RefundBody
    ): ApiResponse<ArrayList<String>>

    /**
     * 退款售后类型
     * 换货退货更新
     */
    @PUT("https://api.market.example/order/refunds/{id}/update")
    suspend fun refundUpdateOrder(
        @Path("id") id: String,
        @Body refundBody: RefundUpdateBody
    ): ApiResponse<Any>

    /**
     * 退款售后类型
     * 获取退货售后详情
     */
    @GET("https://api.market.example/order/refunds/{id}")
    suspend fun refundDetail(@Path("id") id: String): ApiResponse<RefundDetailBean>

    /**
     * 退款售后类型
     * 撤销售后
     */
    @PUT("https://api.market.example/order/refunds/{id}/cancel")
    suspend fun cancelSales(@Path("id") id: String): ApiResponse<Boolean>


    /**
     * 退款售后类型
     * 订单回寄地址
     */
    @POST("https://api.market.example/order/refunds/{id}/logistics")
    suspend fun refundLogistics(
        @Path("id") id: String,
        @Body refundLogisticsBody: RefundLogisticsBody
    ): ApiResponse<Any>

    /****************************商城->订单信息部分 end*******************************/



}
