/*
 * Sends requests to contact a company and exposes each result through its own LiveData. A
 * successful contact starts two more calls: one logs the job name and phone that were shown, and
 * one reloads that company's contact list. If the contact call fails because no view times are
 * left, the code posts a message and goods id to isNoTimesLiveData instead.
 */
package com.example.dangerouscargodriver.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.example.dangerouscargodriver.base.viewmodel.BaseViewModel
import com.example.dangerouscargodriver.bean.CompanyContactModel
import com.example.dangerouscargodriver.bean.KeyValueModel
import com.example.dangerouscargodriver.ext.request
import com.example.dangerouscargodriver.net.BasePagination
import com.example.dangerouscargodriver.net.ResultResponse
import com.example.dangerouscargodriver.utils.dlcIsNotEmpty
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class ContactEnterpriseViewModel : BaseViewModel() {
    // 联系企业
    fun contactCompany(
        coId: Int,
        contact: String?,
        phone: String,
        content: String?,
        showJobPhone: String?,
        showJobName: String?
    ) {
        // The three lambdas passed to request are, in order, the API call, the success handler and
        // the failure handler.
        request<ResultResponse<Any>>(
            {
                mApi.contactCompany(
                    getJsonRequestBody(mapOf<String, Any?>("co_id" to coId, "contact" to contact, "phone" to phone, "content" to content))
                )
            },
            {
                // 联系成功后记录所展示的联系电话
                saveGetPhoneLog(coId, showJobName, showJobPhone)
                // Reloads the same company's contacts so that observers of
                // companyContactListLiveData get the updated list.
                companyContactList(coId)
            },
            {
                // 无查看次数时，走该方法
                if (it.isNoTimes) {
                    // Gson turns nested JSON objects in this map into LinkedTreeMap, which is why
                    // the value is cast below.
                    val data: HashMap<String, Any> = GsonUtils.fromJson(it.data, object : TypeToken<HashMap<String, Any>>() {}.type)
                    if (data["data"].dlcIsNotEmpty()) {
                        val shopMap = data["data"] as LinkedTreeMap<*, *>
                        // Gson reads JSON numbers as Double, so an id of 12 arrives as 12.0,
                        // becomes the string "12.0" and then the Int 12. A missing or non-numeric
                        // value ends up as 0.
                        val goodsId =  shopMap["v_mall_goods_id"] ?: 0
                        isNoTimesLiveData.value = KeyValueModel(it.message ?: "", goodsId.toString().toDoubleOrNull()?.toInt() ?:0)
                    }
                }
            }
        )
    }
    var isNoTimesLiveData = MutableLiveData<KeyValueModel>()

    // 保存拨打企业联系人
    fun saveGetPhoneLog(coId: Int?, contact: String?, phone: String?) {
        request<ResultResponse<Any>>(
            {
                mApi.saveGetPhoneLog(
                    getJsonRequestBody(mapOf<String, Any?>("co_id" to coId, "contact" to contact, "phone" to phone))
                )
            },
            {
                // Publishes the phone that was passed in, not a value from the server, so a null
                // phone posts null.
                saveGetPhoneLogLiveData.value = phone
            },
            {
            }
        )
    }
    var saveGetPhoneLogLiveData = MutableLiveData<String>()

    // 获取企业联系人列表
    fun companyContactList(coId: Int?) {
        request<ResultResponse<BasePagination<CompanyContactModel>>>(
            {
                mApi.companyContactList(
                    getJsonRequestBody(mapOf("co_id" to coId))
                )
            },
            {
                // Publishes only the list from the page; if data is null, observers get null.
                companyContactListLiveData.value = it.data?.list
            },
            {
            }
        )
    }
    var companyContactListLiveData = MutableLiveData<ArrayList<CompanyContactModel>?>()
}
