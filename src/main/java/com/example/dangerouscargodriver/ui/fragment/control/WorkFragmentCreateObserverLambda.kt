/*
 * Go-button handler for an order row. Depending on the order's flags, it opens the departure
 * inspection page, shows the reminder dialog, or departs at once through WorkFragment.goCar.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.content.Intent
import com.example.dangerouscargodriver.bean.OrderListBean
import com.example.dangerouscargodriver.entry.controller.AuthController
import com.example.dangerouscargodriver.ui.activity.WebActivity
import com.example.dangerouscargodriver.ui.dialog.DepartureReminderBottomDialog
import com.example.dangerouscargodriver.utils.dlcIsNotEmpty

internal class WorkFragmentCreateObserverLambda(
    private val owner: WorkFragment
) : (Int, OrderListBean) -> Unit {
  override fun invoke(position: Int, order: OrderListBean) {
    // Only an explicit 0 in is_submit_check_driving opens the departure inspection page; a null
    // carrier_info or any other value falls through to the reminder check.
    if (order.carrier_info?.is_submit_check_driving == 0) {
      val departureIntent = Intent(owner.requireContext(), WebActivity::class.java)
      // The saved token and the order's tid are read at tap time; an absent tid is written as the
      // text null.
      departureIntent.putExtra("Url", "https://h5.example/jump_url/departure_inspection?version=4.7.19" + "&token=" + AuthController.Instance().getToken() + "&tid=${order.carrier_info?.tid}")
      owner.startActivity(departureIntent)
    } else {
      // 判断是否有管理单证 如果有再判断是否展示行前提醒弹框
      // The reminder dialog appears only when msds_id is non-empty and order_remind_before_driving
      // is 1; goCar then runs from the dialog's callback instead of at once.
      if (order.base_info?.msds_id.dlcIsNotEmpty() && order.base_info?.order_remind_before_driving == 1) {
        // The callback captures this order, so confirming departs exactly the row that was tapped.
        val mDepartureReminderBottomDialog = DepartureReminderBottomDialog(order.base_info?.msds_id, order.base_info?.sg_name){
          owner.goCar(order)
        }
        // Shown through the fragment's child manager, so the dialog belongs to WorkFragment rather
        // than to the activity.
        mDepartureReminderBottomDialog.show(owner.childFragmentManager,"DepartureReminderBottomDialog")
      } else {
        owner.goCar(order)
      }
    }
  }
}
