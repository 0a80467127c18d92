package com.example.dangerouscargodriver.ui.fragment.control

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WorkFragmentInitViewCustomizationLambda(
    private val owner: WorkFragment
) : Lambda<Unit>(1), Function1<ItemPersonalCustomization, Unit> {
  override fun invoke(it: ItemPersonalCustomization) {
    // Every customization item gets a new click handler bound to this fragment.
    it.rvClicks = WorkFragmentInitViewRvClickLambda(owner)
  }
}
