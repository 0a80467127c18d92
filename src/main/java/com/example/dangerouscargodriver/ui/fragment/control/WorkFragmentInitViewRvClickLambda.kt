/*
 * Turns a clicked tile label into navigation. Each known label starts an activity, and any other
 * label is ignored. Several branches read the shared appViewModel.mUserInfo, and each of those
 * reads tolerates missing data. For the risk-control label, the location permission is checked and
 * requested. The resulting page is opened by WorkFragmentInitViewPermissionCallback once the
 * request settles.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.Manifest
import android.content.Intent
import com.example.dangerouscargodriver.appViewModel
import com.example.dangerouscargodriver.ui.activity.company.CompanyNewDetailsActivity
import com.example.dangerouscargodriver.ui.activity.motorcade.MotorcadeActivity
import com.example.dangerouscargodriver.ui.activity.platform.EnterPlatformActivity
import com.example.dangerouscargodriver.ui.activity.platform.EnterPlatformPersonalSuccessActivity
import com.example.dangerouscargodriver.ui.activity.truck.TruckDeActivity
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopNotification

internal class WorkFragmentInitViewRvClickLambda(
    private val owner: WorkFragment
) : (String) -> Unit {
  override fun invoke(it: String) {
    // Matching is on the exact displayed Chinese label, so renaming a tile's text silently breaks
    // its branch.
    when (it) {
      "我的车辆" -> {
        val truckDetailIntent = Intent(owner.context, TruckDeActivity::class.java)
        // The tid extra becomes null whenever user info, role info or truck is missing.
        truckDetailIntent.putExtra(
          "tid", appViewModel.mUserInfo.value?.roleInfo?.truck?.tid
        )
        truckDetailIntent.putExtra("gone", true)
        owner.startActivity(truckDetailIntent)
      }

      "我的车队" -> {
        val editCompanyJoinIntent = Intent(owner.context, MotorcadeActivity::class.java)
        owner.startActivity(editCompanyJoinIntent)
      }

      "入驻平台" -> {
        val auditStatus = appViewModel.mUserInfo.value?.settled?.auditStatus
        // Only audit status "1" or "2" leads to the success screen; null or any other value opens
        // the entry flow.
        if (auditStatus == "1" || auditStatus == "2") {
          val entryPlatformIntent =
            Intent(owner.requireActivity(), EnterPlatformPersonalSuccessActivity::class.java)
          entryPlatformIntent.putExtra("special", "special")
          owner.startActivity(entryPlatformIntent)
        } else {
          val intent = Intent(owner.context, EnterPlatformActivity::class.java)
          owner.startActivity(intent)
        }
      }

      "我的企业" -> {
        val checkCompanyInformationIntent = Intent(owner.context, CompanyNewDetailsActivity::class.java)
        checkCompanyInformationIntent.putExtra(
          "co_id",
          appViewModel.mUserInfo.value?.roleInfo?.company?.coId?.toIntOrNull()
        )
        checkCompanyInformationIntent.putExtra("edit", "edit")
        owner.startActivity(checkCompanyInformationIntent)
      }

      "风控系统" -> {
        // The explanatory notification appears only when the permission check fails, before the
        // system prompt.
        if (!XXPermissions.isGranted(
            owner.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
          )
        ) {
          //申请定位权限前先提示用途
          PopNotification.build().noAutoDismiss().setMessage("为了实现风控系统功能，需要访问您的位置权限，您如果拒绝将无法完整使用上述功能")
            .setOnPopNotificationClickListener() { notification, _ ->
              notification.dismiss()
              return@setOnPopNotificationClickListener true
            }.autoDismiss(10000).show()
        }
        // The request is issued whether or not the check passed, so the callback decides which
        // page opens.
        XXPermissions.with(owner.requireContext()).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION).request(
          WorkFragmentInitViewPermissionCallback(owner)
        )
      }

      else -> {}
    }
  }
}
