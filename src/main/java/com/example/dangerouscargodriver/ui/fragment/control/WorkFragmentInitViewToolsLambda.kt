package com.example.dangerouscargodriver.ui.fragment.control

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * This holds no state, so one shared instance serves every tools item and leaves the item
 * unchanged.
 */
internal object WorkFragmentInitViewToolsLambda : Lambda<Unit>(1), Function1<ItemManagementTools, Unit> {
  override fun invoke(it: ItemManagementTools) {
  }
}
