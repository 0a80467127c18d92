/*
 * Truck screen the work page opens with tid and gone extras.
 */
package com.example.dangerouscargodriver.ui.activity.truck

import androidx.appcompat.app.AppCompatActivity

class TruckDeActivity : AppCompatActivity()
