/*
 * Gives each bound list row a click handler on its tv_phone view that opens the system dialer with
 * a fixed number. The dialer is only prefilled and no call is placed. If no app on the device can
 * handle the dial intent, the failure becomes a toast plus a crash report instead of a crash.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.dangerouscargodriver.R
import com.example.dangerouscargodriver.ext.toast
import com.tencent.bugly.crashreport.CrashReport

internal class WorkFragmentInitViewItemBindLambda(
    private val owner: WorkFragment
) : (DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit {
  override fun invoke(
    itemHolder: DslViewHolder,
    itemPosition: Int,
    adapterItem: DslAdapterItem,
    payloads: List<Any>
  ) {
    // The safe call skips rows whose layout has no tv_phone view.
    itemHolder.tv(R.id.tv_phone)?.setOnClickListener {
      val intent = Intent(Intent.ACTION_DIAL)
      val data = Uri.parse("tel:" + "0000-00000000")
      intent.data = data
      try {
        owner.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        toast("请您使用能拨号的手机来进入拨号页面")
        CrashReport.postCatchedException(e)
      }
    }
  }
}
