/*
 * Launcher screen that starts the user-profile request and shows WorkFragment as its whole
 * content.
 */
package com.example.dangerouscargodriver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.dangerouscargodriver.ui.fragment.control.WorkFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel.getUserInfo()
        // On recreation the restored fragment is kept, so none is added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, WorkFragment()).commit()
        }
    }
}
