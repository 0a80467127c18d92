/*
 * Does nothing with the tools item it receives; invoke is empty.
 */
package com.example.dangerouscargodriver.ui.fragment.control

internal object WorkFragmentInitViewToolsLambda : (ItemManagementTools) -> Unit {
  override fun invoke(it: ItemManagementTools) {
  }
}
