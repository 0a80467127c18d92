/*
 * Installs the phone-dial bind override on a list item whenever this configuration lambda is
 * applied.
 */
package com.example.dangerouscargodriver.ui.fragment.control

import com.angcyo.dsladapter.DslAdapterItem

internal class WorkFragmentInitViewItemLambda(
    private val owner: WorkFragment
) : (DslAdapterItem) -> Unit {
  override fun invoke(dslItem: DslAdapterItem) {
    dslItem.itemBindOverride = WorkFragmentInitViewItemBindLambda(owner)
  }
}
