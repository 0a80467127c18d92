/*
 * Shared helpers: request runs an API call in viewModelScope and hands the outcome to success, or
 * to error as an AppException. Toast and debug-log shortcuts sit beside it.
 */
package com.example.dangerouscargodriver.ext

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.example.dangerouscargodriver.App
import com.example.dangerouscargodriver.base.viewmodel.BaseViewModel
import com.example.dangerouscargodriver.net.ResultResponse
import kotlinx.coroutines.launch

class AppException(val code: Int, override val message: String?, val data: String?) : Exception(message) {
    val isNoTimes get() = code == 1001
}

fun <T : ResultResponse<*>> BaseViewModel.request(block: suspend () -> T, success: (T) -> Unit, error: (AppException) -> Unit) {
    viewModelScope.launch {
        // A reply whose code is not 200 reaches error with its data turned back into JSON; any
        // thrown exception reaches error as code -1 with no data.
        runCatching { block() }
            .onSuccess { if (it.code == 200) success(it) else error(AppException(it.code, it.message, GsonUtils.toJson(it.data))) }
            .onFailure { error(AppException(-1, it.message, null)) }
    }
}

fun toast(message: String?) = Toast.makeText(App.app, message, Toast.LENGTH_SHORT).show()

fun String.logd() = Log.d("dangerouscargodriver", this)
