/*
 * Builds the body of a DialogX custom dialog as a white vertical list: a close row on top, then
 * one row per contact. Tapping a contact row reports the lookup through the activity's view model.
 */
package com.example.dangerouscargodriver.ui.activity.company

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.example.dangerouscargodriver.bean.CompanyContactModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ContactEnterprisePhoneBinder(
    private val activity: ContactEnterpriseActivity,
    private val contacts: ArrayList<CompanyContactModel>?
) : OnBindView<CustomDialog>(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val list = v as LinearLayout
        // Clearing first keeps a repeated bind from listing the contacts twice.
        list.removeAllViews()
        list.addView(row("关闭") { dialog.dismiss() })
        contacts?.forEach { contact ->
            list.addView(row("${contact.name}  ${contact.phone}") {
                // co_id falls back to 0 when the intent lacks it; a null contacts list leaves only
                // the close row.
                activity.mViewModel.saveGetPhoneLog(activity.intent.getIntExtra("co_id", 0), contact.name, contact.phone)
            })
        }
    }

    private fun row(label: String, onClick: () -> Unit) = TextView(activity).apply {
        text = label
        setPadding(48, 24, 48, 24)
        setOnClickListener { onClick() }
    }
}
