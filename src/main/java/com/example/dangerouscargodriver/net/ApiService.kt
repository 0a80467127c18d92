/*
 * Retrofit interface for the backend. Every reply is a ResultResponse envelope whose code request
 * checks against 200, list endpoints wrap their items in BasePagination, and POST bodies come from
 * getJsonRequestBody.
 */
package com.example.dangerouscargodriver.net

import com.example.dangerouscargodriver.bean.CompanyContactModel
import com.example.dangerouscargodriver.bean.OrderListBean
import com.example.dangerouscargodriver.bean.UserInfo
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class ResultResponse<T>(val code: Int, val message: String?, val data: T?)

class BasePagination<T>(val list: ArrayList<T>?)

interface ApiService {
    @POST("contactCompany")
    suspend fun contactCompany(@Body body: RequestBody): ResultResponse<Any>

    @POST("saveGetPhoneLog")
    suspend fun saveGetPhoneLog(@Body body: RequestBody): ResultResponse<Any>

    @POST("companyContactList")
    suspend fun companyContactList(@Body body: RequestBody): ResultResponse<BasePagination<CompanyContactModel>>

    @GET("userInfo")
    suspend fun userInfo(): ResultResponse<UserInfo>

    @GET("orderList")
    suspend fun orderList(): ResultResponse<BasePagination<OrderListBean>>

    @POST("goCar")
    suspend fun goCar(@Body body: RequestBody): ResultResponse<Any>

    companion object {
        // The base URL comes from the api.url system property so tests can aim at their local
        // server, and falls back to a fixed local address otherwise. Retrofit requires it to end
        // with a slash.
        fun create(): ApiService = Retrofit.Builder().baseUrl(System.getProperty("api.url", "http://127.0.0.1:8080/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }
}
