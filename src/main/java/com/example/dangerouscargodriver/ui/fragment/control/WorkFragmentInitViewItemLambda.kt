package com.example.dangerouscargodriver.ui.fragment.control

import com.angcyo.dsladapter.DslAdapterItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WorkFragmentInitViewItemLambda(
    private val owner: WorkFragment
) : Lambda<Unit>(1), Function1<DslAdapterItem, Unit> {
  override fun invoke(dslItem: DslAdapterItem) {
    // This replaces the item's bind step, so each bind attaches the dial listener to tv_phone.
    dslItem.itemBindOverride = WorkFragmentInitViewItemBindLambda(owner)
  }
}
