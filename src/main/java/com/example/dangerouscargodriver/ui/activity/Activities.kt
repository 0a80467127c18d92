/*
 * WebActivity shows a WebView that loads the Url extra, or an empty string when it is missing; the
 * other three are the targets App registers with TheRouter.
 */
package com.example.dangerouscargodriver.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("Url").orEmpty()) })
    }
}

class MallDetailsActivity : AppCompatActivity()

class AddProductActivity : AppCompatActivity()

class AddAppointSgActivity : AppCompatActivity()
