/*
 * Declares the backend endpoints for Retrofit. Every call posts a string map as its JSON body and
 * returns a Call that the caller runs, and its BaseResponse data has the endpoint's type. Paths
 * are relative to the base URL the Retrofit instance is built with. Where the type is Any, data is
 * whatever Gson parses: a map, a list, a string or a number.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.classification.GameByCategoryData
import com.garnolio.fj.data.model.remote.home.HomeIndexData
import com.garnolio.fj.data.model.remote.home.HomeZoneData
import com.garnolio.fj.data.model.remote.pay.PayOrderData
import com.garnolio.fj.data.model.remote.pay.PayOrderStatusData
import com.garnolio.fj.data.model.remote.pay.PayPackagesData
import com.garnolio.fj.data.model.remote.system.VestJumpData
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail
import com.garnolio.fj.data.model.remote.user.SignInResultData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's calls, each a JSON POST answered with a [BaseResponse].
 */
interface ApiService {
    @POST("app/version/update")
    fun versionUpdate(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    @POST("app/close")
    fun closeApp(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    @POST("behavior/add")
    fun behaviorAdd(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    @POST("ad/report")
    fun adReport(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    @POST("user/sign/config")
    fun signInConfig(@Body body: Map<String, String>): Call<BaseResponse<SignInConfigDetail>>

    @POST("user/sign/in")
    fun signIn(@Body body: Map<String, String>): Call<BaseResponse<SignInResultData>>

    @POST("user/certification")
    fun certification(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    /**
     * home/index answers with one object, while home/zones answers with a list of zones, each
     * carrying its games.
     */
    @POST("home/index")
    fun homeIndex(@Body body: Map<String, String>): Call<BaseResponse<HomeIndexData>>

    @POST("home/zones")
    fun homeZones(@Body body: Map<String, String>): Call<BaseResponse<List<HomeZoneData>>>

    @POST("system/vest/jump")
    fun vestJump(@Body body: Map<String, String>): Call<BaseResponse<VestJumpData>>

    /**
     * Category listing and search share GameByCategoryData as their item type.
     */
    @POST("game/category/list")
    fun gamesByCategory(@Body body: Map<String, String>): Call<BaseResponse<List<GameByCategoryData>>>

    @POST("game/search")
    fun searchGames(@Body body: Map<String, String>): Call<BaseResponse<List<GameByCategoryData>>>

    @POST("pay/packages")
    fun payPackages(@Body body: Map<String, String>): Call<BaseResponse<PayPackagesData>>

    /**
     * The normal order and the special-pay order share PayOrderData, so both give an order id and
     * a payment URL.
     */
    @POST("pay/order/create")
    fun createOrder(@Body body: Map<String, String>): Call<BaseResponse<PayOrderData>>

    @POST("pay/special/order")
    fun createSpecialPayOrder(@Body body: Map<String, String>): Call<BaseResponse<PayOrderData>>

    /**
     * Its data is only the paid flag.
     */
    @POST("pay/order/query")
    fun queryOrder(@Body body: Map<String, String>): Call<BaseResponse<PayOrderStatusData>>
}
