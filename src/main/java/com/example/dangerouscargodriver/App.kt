/*
 * Creates the one AppViewModel that every screen reads through the top-level appViewModel
 * property, initializes DialogX, and registers three activity routes under the vsiji/activity/
 * prefix before TheRouter.init runs.
 */
package com.example.dangerouscargodriver

import android.app.Application
import com.example.dangerouscargodriver.ui.activity.AddAppointSgActivity
import com.example.dangerouscargodriver.ui.activity.AddProductActivity
import com.example.dangerouscargodriver.ui.activity.MallDetailsActivity
import com.example.dangerouscargodriver.viewmodel.AppViewModel
import com.kongzue.dialogx.DialogX
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * JvmName keeps this getter from clashing on the JVM with the getAppViewModel function below.
 */
@get:JvmName("appViewModel")
val appViewModel get() = App.app.appViewModel

fun getAppViewModel() = appViewModel

class App : Application() {
    val appViewModel by lazy { AppViewModel() }

    override fun onCreate() {
        super.onCreate()
        // Must come before anything reads App.app, such as appViewModel, toast or the saved token.
        app = this
        DialogX.init(this)
        mapOf(
            "MallDetails" to MallDetailsActivity::class.java,
            "AddProduct" to AddProductActivity::class.java,
            "AddAppointSgActivity" to AddAppointSgActivity::class.java
        ).forEach { (path, activity) -> addRouteItem(RouteItem("vsiji/activity/$path", activity.name, "", "")) }
        TheRouter.init(this)
    }

    companion object {
        lateinit var app: App
    }
}
