// Stand-in for XXPermissions (not served here): checks and requests runtime permissions through the activity.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions += permission }

    /**
     * Unlike XXPermissions, which in debug builds throws for a permission missing from the
     * manifest, this stub launches the system request without that check.
     */
    fun request(callback: OnPermissionCallback) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("XXPermissions", RequestMultiplePermissions()) { result ->
            launcher.unregister()
            val (granted, denied) = result.keys.partition { result[it] == true }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied.toMutableList(), denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context as ComponentActivity)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) =
            permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }
}
