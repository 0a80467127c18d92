// Stand-in for DslAdapter (not served here): a RecyclerView adapter whose items name their layout and bind themselves.
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun tv(id: Int): TextView? = itemView.findViewById(id)
}

open class DslAdapterItem {
    var itemLayoutId = -1
    var itemBindOverride: ((DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit)? = null

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {}
}

class DslAdapter(val dataItems: MutableList<DslAdapterItem> = mutableListOf()) : RecyclerView.Adapter<DslViewHolder>() {
    override fun getItemCount() = dataItems.size

    override fun getItemViewType(position: Int) = dataItems[position].itemLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        val item = dataItems[position]
        item.itemBindOverride?.invoke(holder, position, item, emptyList()) ?: item.onItemBind(holder, position, item, emptyList())
    }
}
