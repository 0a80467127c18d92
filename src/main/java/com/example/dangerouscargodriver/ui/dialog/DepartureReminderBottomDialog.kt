/*
 * Departure reminder on the dialog_tip layout that shows the goods name and its MSDS id. Cancel
 * only dismisses, while confirm runs the callback before dismissing.
 */
package com.example.dangerouscargodriver.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.dangerouscargodriver.R

class DepartureReminderBottomDialog(
    private val msdsId: String?,
    private val sgName: String?,
    private val confirm: () -> Unit
) : DialogFragment(R.layout.dialog_tip) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.tv_title).text = sgName
        // A null msdsId is printed as the text null.
        view.requireViewById<TextView>(R.id.tv_message).text = "MSDS：$msdsId"
        view.requireViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.tv_confirm).setOnClickListener {
            confirm()
            dismiss()
        }
    }
}
