/*
 * Screen the work page's company entry opens, with co_id and edit extras.
 */
package com.example.dangerouscargodriver.ui.activity.company

import androidx.appcompat.app.AppCompatActivity

class CompanyNewDetailsActivity : AppCompatActivity()
