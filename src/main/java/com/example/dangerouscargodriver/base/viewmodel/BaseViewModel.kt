/*
 * ViewModel base holding a lazily built API client per instance and a helper that turns a map into
 * a JSON request body.
 */
package com.example.dangerouscargodriver.base.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.example.dangerouscargodriver.net.ApiService
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseViewModel : ViewModel() {
    val mApi by lazy { ApiService.create() }

    fun getJsonRequestBody(map: Map<String, Any?>) = RequestBody.create(MediaType.get("application/json"), GsonUtils.toJson(map))
}
