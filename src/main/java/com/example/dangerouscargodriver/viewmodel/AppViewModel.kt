/*
 * Process-wide state behind appViewModel: the user profile and the orders waiting to depart live
 * in LiveData and are loaded through request. A successful departure reloads the order list, so
 * the work page drops that order.
 */
package com.example.dangerouscargodriver.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.example.dangerouscargodriver.base.viewmodel.BaseViewModel
import com.example.dangerouscargodriver.bean.AddAppointSgBean
import com.example.dangerouscargodriver.bean.OrderListBean
import com.example.dangerouscargodriver.bean.UserInfo
import com.example.dangerouscargodriver.ext.request
import com.example.dangerouscargodriver.ext.toast
import com.example.dangerouscargodriver.net.BasePagination
import com.example.dangerouscargodriver.net.ResultResponse

class AppViewModel : BaseViewModel() {
    val mUserInfo = MutableLiveData<UserInfo>()
    var mAddAppointSgBean = AddAppointSgBean()
    val waitDepartOrders = MutableLiveData<ArrayList<OrderListBean>?>()

    fun getUserInfo() = request<ResultResponse<UserInfo>>({ mApi.userInfo() }, { mUserInfo.value = it.data }, { toast(it.message) })

    fun getWaitDepartOrders() =
        request<ResultResponse<BasePagination<OrderListBean>>>({ mApi.orderList() }, { waitDepartOrders.value = it.data?.list }, { toast(it.message) })

    fun goCar(order: OrderListBean) = request<ResultResponse<Any>>({ mApi.goCar(getJsonRequestBody(mapOf("order_id" to order.base_info?.order_id))) }, {
        toast("发车成功")
        getWaitDepartOrders()
    }, { toast(it.message) })

    /**
     * Falls back to status 0 while the profile is unloaded, and only status 1 counts as upgraded.
     * Otherwise onNotUpgraded gets the status and reason, and flag decides whether a toast also
     * shows.
     */
    fun walletUpgrade(context: Context, fragmentManager: FragmentManager, onUpgraded: () -> Unit, onNotUpgraded: (Int, String) -> Unit, flag: Boolean = true) {
        val status = mUserInfo.value?.walletStatus ?: 0
        if (status == 1) return onUpgraded()
        val reason = "请先升级钱包"
        onNotUpgraded(status, reason)
        if (flag) toast(reason)
    }
}
