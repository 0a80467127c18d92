/*
 * Sets a customization item's rvClicks handler so its item clicks are routed to the fragment's
 * click dispatcher.
 */
package com.example.dangerouscargodriver.ui.fragment.control

internal class WorkFragmentInitViewCustomizationLambda(
    private val owner: WorkFragment
) : (ItemPersonalCustomization) -> Unit {
  override fun invoke(it: ItemPersonalCustomization) {
    it.rvClicks = WorkFragmentInitViewRvClickLambda(owner)
  }
}
