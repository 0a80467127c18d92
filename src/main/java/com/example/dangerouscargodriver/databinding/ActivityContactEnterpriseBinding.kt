/*
 * View bindings for the contact-enterprise screen and its included title bar. Each constructor
 * looks every view up at once, so a layout lacking one of these ids throws as soon as the binding
 * is built.
 */
package com.example.dangerouscargodriver.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.dangerouscargodriver.R

class LayoutTitleBinding(override val root: View) : ViewBinding {
    val headTitle: TextView = root.requireViewById(R.id.head_title)
    val ibBack: View = root.requireViewById(R.id.ib_back)
}

class ActivityContactEnterpriseBinding(override val root: View) : ViewBinding {
    /**
     * The included title layout's root carries the id title, and its back button and heading are
     * searched inside it.
     */
    val title = LayoutTitleBinding(root.requireViewById(R.id.title))
    val etName: EditText = root.requireViewById(R.id.et_name)
    val etPhone: EditText = root.requireViewById(R.id.et_phone)
    val etDemand: EditText = root.requireViewById(R.id.et_demand)
    val tvUp: View = root.requireViewById(R.id.tv_up)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityContactEnterpriseBinding(inflater.inflate(R.layout.activity_contact_enterprise, null, false))
    }
}
