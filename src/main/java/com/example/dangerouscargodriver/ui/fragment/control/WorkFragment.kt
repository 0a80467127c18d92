/*
 * Work page: a bare RecyclerView fed by DslAdapter that holds four fixed items (personal, goods,
 * tools, phone). Below them sits one row per order waiting to depart, rebuilt whenever
 * AppViewModel.waitDepartOrders changes. A row's go button runs WorkFragmentCreateObserverLambda,
 * which calls back into goCar.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.example.dangerouscargodriver.R
import com.example.dangerouscargodriver.appViewModel
import com.example.dangerouscargodriver.bean.OrderListBean
import com.example.dangerouscargodriver.ext.toast

class WorkFragment : Fragment() {
    private val adapter = DslAdapter()

    /**
     * Returning a bare RecyclerView is what lets initView cast requireView() to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first, since createObserver counts the items already added to find
        // where order rows begin.
        initView()
        createObserver()
    }

    fun initView() {
        val personal = ItemPersonalCustomization(resources.getStringArray(R.array.work_personal))
        WorkFragmentInitViewCustomizationLambda(this)(personal)
        val sgList = ItemWorkSgList(resources.getStringArray(R.array.work_sg))
        sgList.rvClicks = WorkFragmentInitViewSgLambda(this, sgList)
        val tools = ItemManagementTools(resources.getStringArray(R.array.work_tools))
        WorkFragmentInitViewToolsLambda(tools)
        val phone = DslAdapterItem().apply { itemLayoutId = R.layout.item_work_phone }
        WorkFragmentInitViewItemLambda(this)(phone)
        adapter.dataItems += listOf(personal, sgList, tools, phone)
        (requireView() as RecyclerView).adapter = adapter
    }

    fun createObserver() {
        // Example: after initView, fixedItems is 4, so each update clears indices 4 onward before
        // appending the new orders, and old rows never pile up.
        val fixedItems = adapter.dataItems.size
        appViewModel.waitDepartOrders.observe(viewLifecycleOwner) { orders ->
            adapter.dataItems.subList(fixedItems, adapter.dataItems.size).clear()
            // A null list leaves only the fixed items; position counts within orders, not within
            // the adapter.
            orders?.forEachIndexed { position, order ->
                adapter.dataItems += object : DslAdapterItem() {
                    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
                        itemHolder.tv(R.id.tv_sg_name)?.text = order.base_info?.sg_name
                        itemHolder.tv(R.id.tv_go)?.setOnClickListener { WorkFragmentCreateObserverLambda(this@WorkFragment)(position, order) }
                    }
                }.apply { itemLayoutId = R.layout.item_work_order }
            }
            adapter.notifyDataSetChanged()
        }
        appViewModel.getWaitDepartOrders()
    }

    fun goCar(order: OrderListBean) = appViewModel.goCar(order)

    /**
     * Runs next only when the loaded profile's dingStatus is 1; an unloaded profile only gets the
     * toast.
     */
    fun checkDingStatus(next: () -> Unit) = if (appViewModel.mUserInfo.value?.dingStatus == 1) next() else toast("请先绑定钉钉")
}
