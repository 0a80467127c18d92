/*
 * Opened without extras by the work page's publish-cargo and publish-vehicle entries.
 */
package com.example.dangerouscargodriver.ui.activity.options

import androidx.appcompat.app.AppCompatActivity

class AddOptionsActivity : AppCompatActivity()
