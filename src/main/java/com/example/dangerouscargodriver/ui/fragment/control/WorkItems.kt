/*
 * Work-page grid item that rebuilds one text view per label on every bind and reports taps through
 * rvClicks; the three subclasses differ only by type.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.dangerouscargodriver.R

open class WorkLabelsItem(private val labels: Array<String>) : DslAdapterItem() {
    var rvClicks: ((String) -> Unit)? = null
    var context: Context? = null

    init {
        itemLayoutId = R.layout.item_work_labels
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        val grid = itemHolder.itemView as ViewGroup
        // Set only on bind, so context stays null until the item has been shown.
        context = grid.context
        grid.removeAllViews()
        labels.forEach { label ->
            grid.addView(TextView(context).apply {
                text = label
                setPadding(24, 24, 24, 24)
                // rvClicks is read at tap time, so a handler set after binding still works; with
                // none set, a tap does nothing.
                setOnClickListener { rvClicks?.invoke(label) }
            })
        }
    }
}

class ItemPersonalCustomization(labels: Array<String>) : WorkLabelsItem(labels)

class ItemWorkSgList(labels: Array<String>) : WorkLabelsItem(labels)

class ItemManagementTools(labels: Array<String>) : WorkLabelsItem(labels)
