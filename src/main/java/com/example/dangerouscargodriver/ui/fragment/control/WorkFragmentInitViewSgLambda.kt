/*
 * Handles the clicks on the labels of an ItemWorkSgList and starts the matching publishing or
 * dispatch screen. Three labels are gated behind appViewModel.walletUpgrade. Their screen opens
 * only from its success lambda; the second lambda ignores its arguments and does nothing. The
 * web-based goods pages pass the auth token and the company coId in the URL.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.content.Intent
import com.example.dangerouscargodriver.appViewModel
import com.example.dangerouscargodriver.bean.AddAppointSgBean
import com.example.dangerouscargodriver.entry.controller.AuthController
import com.example.dangerouscargodriver.ui.activity.WebActivity
import com.example.dangerouscargodriver.ui.activity.options.AddOptionsActivity
import com.therouter.TheRouter

internal class WorkFragmentInitViewSgLambda(
    private val owner: WorkFragment,
    private val item: ItemWorkSgList
) : (String) -> Unit {
  override fun invoke(it: String) {
    when (it) {
      "发布货源" -> {
        // The trailing false is passed only in this call; the contract dispatch call relies on
        // walletUpgrade's default.
        appViewModel.walletUpgrade(owner.requireContext(), owner.parentFragmentManager, {
          val addStaffIntent = Intent(item.context, AddOptionsActivity::class.java)
          // This branch starts the activity from the item's context, so nothing happens if that
          // context is null.
          item.context?.startActivity(addStaffIntent)
        }, { _, _ ->

        }, false)
      }

      "合同派单" -> {
        appViewModel.walletUpgrade(
          owner.requireContext(), owner.parentFragmentManager, {
            val intent = Intent(item.context, OrdersActivity::class.java)
            intent.putExtra("isSign", "isAuth")
            owner.startActivity(intent)
          }, { _, _ ->

          })
      }

      "发布车源" -> {
        // No wallet check here, unlike the goods-source branch, although the same activity is
        // opened.
        val addStaffIntent = Intent(item.context, AddOptionsActivity::class.java)
        owner.startActivity(addStaffIntent)
      }

      "发布产品" -> {
        TheRouter.build("vsiji/activity/AddProduct")
          .navigation(owner)
      }

      "发布商品" -> {
        val intent = Intent(item.context, WebActivity::class.java)
        intent.putExtra(
          "Url", "https://h5.example/jump_url/vmall_goods/save.html?" +
                  "token=" + AuthController.Instance().getToken() +
                  "&appType=Android" +
                  "&version=4.7.19" +
                  "&co_id=${appViewModel.mUserInfo.value?.roleInfo?.company?.coId}"
        )
        owner.startActivity(intent)
      }

      "商品管理" -> {
        val intent = Intent(item.context, WebActivity::class.java)
        intent.putExtra(
          "Url", "https://h5.example/jump_url/vmall_goods/list.html?" +
                  "token=" + AuthController.Instance().getToken() +
                  "&appType=Android" +
                  "&version=4.7.19" +
                  "&co_id=${appViewModel.mUserInfo.value?.roleInfo?.company?.coId}"
        )
        owner.startActivity(intent)
      }
      "派单发货" -> {
        // The shared bean is replaced with a fresh one before the wallet check, even if the check
        // never succeeds, so any earlier draft is discarded.
        appViewModel.mAddAppointSgBean = AddAppointSgBean()
        appViewModel.walletUpgrade(
          owner.requireContext(), owner.parentFragmentManager, {
            //派单发货前判断是否绑定钉钉
            owner.checkDingStatus {
              TheRouter.build("vsiji/activity/AddAppointSgActivity")
                .navigation(owner)
            }
          }, { _, _ ->

          })
      }
      else -> {

      }
    }
  }
}
