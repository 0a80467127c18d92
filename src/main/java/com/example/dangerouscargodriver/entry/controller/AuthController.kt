/*
 * Process-wide singleton that reads the saved token from the private auth preferences, giving an
 * empty string when none is stored.
 */
package com.example.dangerouscargodriver.entry.controller

import android.content.Context
import com.example.dangerouscargodriver.App

class AuthController private constructor() {
    fun getToken() = App.app.getSharedPreferences("auth", Context.MODE_PRIVATE).getString("token", "")

    companion object {
        private val instance = AuthController()

        fun Instance() = instance
    }
}
