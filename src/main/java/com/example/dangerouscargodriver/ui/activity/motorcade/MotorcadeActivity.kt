/*
 * Screen the work page's fleet entry opens, without extras.
 */
package com.example.dangerouscargodriver.ui.activity.motorcade

import androidx.appcompat.app.AppCompatActivity

class MotorcadeActivity : AppCompatActivity()
