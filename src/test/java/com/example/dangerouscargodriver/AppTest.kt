/*
 * Robolectric tests that run the screens against a local ApiServer. Helpers idle the main looper
 * until a condition holds, tap views, and turn the next started activity into a short string. The
 * tests cover the contact form, the work page's entries, the location permission path, the wallet
 * and binding gates, and departures.
 */
package com.example.dangerouscargodriver

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import apiserver.ApiServer
import com.example.dangerouscargodriver.ui.activity.WebActivity
import com.example.dangerouscargodriver.ui.activity.company.ContactEnterpriseActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Built with the test instance, so api.url already points at this server when the first
     * request builds the client.
     */
    private val server = ApiServer().also { System.setProperty("api.url", it.url) }
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @After
    fun stop() = server.stop()

    /**
     * Each round idles the main looper so that replies resumed there run, then checks; the default
     * 500 rounds of 10 ms give about five seconds.
     */
    private fun waitUntil(tries: Int = 500, condition: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun Activity.find(text: String) = window.decorView.find(text)

    /**
     * Clicks, waits about half a second for a started activity, and returns its simple class name
     * or data string plus its sorted extras without TheRouter keys, or null when nothing started.
     * Example: tid 7 and gone true give TruckDeActivity[gone=true, tid=7].
     */
    private fun Activity.tap(label: String, view: View = find(label)!!): String? {
        view.performClick()
        runCatching { waitUntil(50) { app.peekNextStartedActivity() != null } }
        val intent = app.nextStartedActivity ?: return null
        val extras = intent.extras?.run { keySet().filterNot { it.startsWith("therouter") }.sorted().map { "$it=${get(it)}" } }
        return (intent.component?.className?.substringAfterLast('.') ?: intent.dataString) + (extras?.ifEmpty { null } ?: "")
    }

    /**
     * Opens the contact screen with co_id 3, a requirement and a job phone, fills the form and
     * submits; a null phone leaves that field untouched.
     */
    private fun contact(name: String, phone: String? = null) = Robolectric.buildActivity(
        ContactEnterpriseActivity::class.java,
        Intent().putExtra("co_id", 3).putExtra("requirement", "运输甲醇").putExtra("show_job_phone", "13500135000")
    ).setup().get().apply {
        vb.etName.setText(name)
        phone?.let { vb.etPhone.setText(it) }
        vb.tvUp.performClick()
    }

    /**
     * Lets a test edit the server's user JSON first, then waits until both the profile and a known
     * order row are shown.
     */
    private fun work(user: JsonObject.() -> Unit = {}): MainActivity {
        server.data["user"].asJsonObject.user()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { appViewModel.mUserInfo.value != null && activity.find("柴油") != null }
        return activity
    }

    @Test
    fun contactChecksNameAndPhoneBeforeSending() {
        listOf(
            "|13800138000|请输入姓名", "张|13800138000|姓名限制在2-18字以内", "张3|13800138000|姓名输入错误",
            "张三||请输入电话", "张三|1380013800|电话限制在11位", "张三|12345678901|电话输入错误"
        ).map { it.split('|') }.forEach { (name, phone, message) ->
            contact(name, phone)
            assertEquals(message, toast)
        }
        // One idle round lets any stray request land before checking that the server received
        // none.
        waitUntil { true }
        assertEquals(0, server.messages.size())
    }

    @Test
    fun contactDialsTheJobPhoneAndListsTheContacts() {
        appViewModel.getUserInfo()
        waitUntil { appViewModel.mUserInfo.value != null }
        val activity = contact("张三")
        waitUntil { app.peekNextStartedActivity() != null && activity.find("王经理  13900139000") != null }
        assertEquals("tel:13500135000", app.nextStartedActivity.dataString)
        assertEquals("消息发送成功", toast)
        assertEquals("""{"co_id":3,"contact":"张三","phone":"13800138000","content":"运输甲醇"}""", server.messages[0].toString())
        assertEquals("", activity.vb.etName.text.toString() + activity.vb.etPhone.text + activity.vb.etDemand.text)
        assertEquals("tel:13700137000", activity.tap("李主管  13700137000"))
    }

    @Test
    fun contactWithNoViewTimesLeftOffersTheMall() {
        // A viewTimes of 0 in the server data makes submitting show a popup, whose go button opens
        // mall details for goods_id 12.
        server.data.addProperty("viewTimes", 0)
        val activity = contact("张三", "13800138000")
        waitUntil { app.latestPopupWindow != null }
        val popup = app.latestPopupWindow.contentView
        popup.find("查看次数已用完")!!
        assertEquals("MallDetailsActivity[goods_id=12]", activity.tap("", popup.find("前往")!!))
    }

    @Test
    fun workEntriesOpenTheirScreens() {
        val activity = work()
        val page = "WebActivity[Url=https://h5.example/jump_url/vmall_goods/%s.html?token=&appType=Android&version=4.7.19&co_id=3]"
        mapOf(
            "我的车辆" to "TruckDeActivity[gone=true, tid=7]", "我的车队" to "MotorcadeActivity",
            "入驻平台" to "EnterPlatformPersonalSuccessActivity[special=special]", "我的企业" to "CompanyNewDetailsActivity[co_id=3, edit=edit]",
            "发布货源" to "AddOptionsActivity", "合同派单" to "OrdersActivity[isSign=isAuth]", "发布车源" to "AddOptionsActivity",
            "发布产品" to "AddProductActivity", "发布商品" to page.format("save"), "商品管理" to page.format("list"),
            "派单发货" to "AddAppointSgActivity", "客服电话 0000-00000000" to "tel:0000-00000000"
        ).forEach { (label, screen) -> assertEquals(screen, activity.tap(label)) }
        // With activity checking on, the dial intent no longer resolves, so the phone entry starts
        // nothing and shows a toast instead.
        app.checkActivities(true)
        assertNull(activity.tap("客服电话 0000-00000000"))
        assertEquals("请您使用能拨号的手机来进入拨号页面", toast)
    }

    @Test
    fun workRiskControlOpensThePageAsThePermissionResultSays() {
        val activity = work()
        activity.tap("风控系统")
        val request = shadowOf(activity).lastRequestedPermission
        // Both location permissions are reported as denied, yet the page still opens with type=6
        // in its Url.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        // A bare View has no listener, so this call only collects the activity started by the
        // permission result.
        assertEquals(true, activity.tap("", View(activity))?.matches(Regex("WebActivity\\[Url=.*securityinternalcontrol.*&type=6]")))
        // With both permissions granted, a tap opens the page directly, and its Url also ends with
        // a title parameter.
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        activity.find("风控系统")!!.performClick()
        waitUntil { app.peekNextStartedActivity() != null }
        val page = app.nextStartedActivity
        assertEquals(true, page.getStringExtra("Url")?.endsWith("&type=6&title=fenkon"))
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get().findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(page.getStringExtra("Url"), shadowOf(web.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun workForAnUnsettledUserWithoutWalletOrDingTalk() {
        // An empty settled object and zero wallet and binding statuses make a user with no audit
        // status, no wallet upgrade and no binding.
        val activity = work {
            add("settled", JsonObject())
            addProperty("walletStatus", 0)
            addProperty("dingStatus", 0)
        }
        assertEquals("EnterPlatformActivity", activity.tap("入驻平台"))
        assertNull(activity.tap("发布货源") ?: toast)
        assertNull(activity.tap("合同派单"))
        assertEquals("请先升级钱包", toast)
        // Upgrading the wallet on the server and reloading the profile moves the next gate on to
        // the binding check.
        server.data["user"].asJsonObject.addProperty("walletStatus", 1)
        appViewModel.getUserInfo()
        waitUntil { appViewModel.mUserInfo.value?.walletStatus == 1 }
        assertNull(activity.tap("派单发货"))
        assertEquals("请先绑定钉钉", toast)
    }

    @Test
    fun workDepartControlFollowsTheOrder() {
        val activity = work()
        // Finds an order row by its goods name and taps that row's go button.
        fun depart(sgName: String) = activity.tap("", (activity.find(sgName)!!.parent as View).findViewById(R.id.tv_go)!!)
        // Inspection is not yet submitted, so this order opens the inspection page with its tid.
        assertEquals("WebActivity[Url=https://h5.example/jump_url/departure_inspection?version=4.7.19&token=&tid=7]", depart("液化石油气"))
        // This one starts nothing because it needs the reminder dialog, which is found next among
        // WorkFragment's child fragments.
        assertNull(depart("甲醇"))
        val dialog = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as DialogFragment
        dialog.requireDialog().window!!.decorView.apply { find("MSDS：M-0021")!! }.find("确认发车")!!.performClick()
        waitUntil { activity.find("甲醇") == null }
        assertEquals("发车成功", toast)
        // The third order departs at once, with neither inspection nor reminder.
        assertNull(depart("柴油"))
        waitUntil { activity.find("柴油") == null }
    }
}
