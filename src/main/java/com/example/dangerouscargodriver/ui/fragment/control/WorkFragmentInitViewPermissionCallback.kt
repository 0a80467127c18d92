/*
 * Reacts to the outcome of the location permission request made for the risk-control entry by
 * opening a web page in WebActivity. Both paths build the same URL with the current auth token,
 * with a timestamp appended. That timestamp makes each URL unique.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.content.Intent
import com.example.dangerouscargodriver.entry.controller.AuthController
import com.example.dangerouscargodriver.ext.logd
import com.example.dangerouscargodriver.ui.activity.WebActivity
import com.hjq.permissions.OnPermissionCallback

internal class WorkFragmentInitViewPermissionCallback(
    private val owner: WorkFragment
) : OnPermissionCallback {
  override fun onGranted(permissions: MutableList<String>, all: Boolean) {
    // 如果是被授予了权限
    val intent = Intent(owner.context, WebActivity::class.java)
    // The v parameter is the current time in milliseconds, so no two launches share a URL; this
    // page also carries the fenkon title.
    intent.putExtra("Url", "https://h5.example/jump_url/securityinternalcontrol?v=${System.currentTimeMillis()}&token=${AuthController.Instance().getToken()}&appType=Android&version=4.7.19&type=6&title=fenkon")
    owner.startActivity(intent)
    ("风控的链接------- " + "https://h5.example/jump_url/securityinternalcontrol?v=" + System.currentTimeMillis().toString() + "&appType=Android&version=4.7.19" + "&type=6&title=fenkon").logd()
  }

  override fun onDenied(permissions: MutableList<String>, never: Boolean) {
    super.onDenied(permissions, never)
    // A plain denial does nothing beyond the default handling. A permanent denial still opens the
    // page, but without the title parameter.
    if (never) {
      val intent = Intent(owner.context, WebActivity::class.java)
      intent.putExtra("Url", "https://h5.example/jump_url/securityinternalcontrol?v=${System.currentTimeMillis()}&token=${AuthController.Instance().getToken()}&appType=Android&version=4.7.19&type=6")
      owner.startActivity(intent)
    }
  }
}
