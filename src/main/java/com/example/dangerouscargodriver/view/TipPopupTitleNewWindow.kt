/*
 * Popup on the dialog_tip layout with caller-set title, message and button texts. Cancel only
 * dismisses, while confirm runs the callback and then dismisses.
 */
package com.example.dangerouscargodriver.view

import android.content.Context
import android.widget.TextView
import com.example.dangerouscargodriver.R
import razerdp.basepopup.BasePopupWindow

class TipPopupTitleNewWindow(
    context: Context,
    title: String,
    message: String,
    confirm: () -> Unit,
    confirmText: String,
    cancelText: String
) : BasePopupWindow(context) {
    init {
        // Must come first, because the findViewById calls below search this content.
        setContentView(R.layout.dialog_tip)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_cancel).apply { text = cancelText }.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).apply { text = confirmText }.setOnClickListener {
            confirm()
            dismiss()
        }
    }
}
