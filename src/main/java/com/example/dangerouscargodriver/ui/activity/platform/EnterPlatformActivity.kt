/*
 * Users with no audit status reach the first screen, others the second.
 */
package com.example.dangerouscargodriver.ui.activity.platform

import androidx.appcompat.app.AppCompatActivity

class EnterPlatformActivity : AppCompatActivity()

class EnterPlatformPersonalSuccessActivity : AppCompatActivity()
