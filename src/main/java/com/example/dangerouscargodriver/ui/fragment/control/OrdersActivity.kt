/*
 * Opened by the contract-dispatch entry with an isSign extra once the wallet check passes.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import androidx.appcompat.app.AppCompatActivity

class OrdersActivity : AppCompatActivity()
