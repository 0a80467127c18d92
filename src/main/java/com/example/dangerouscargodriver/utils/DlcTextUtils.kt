/*
 * Emptiness checks in which null, empty text and empty maps count as empty, while any other value,
 * empty lists included, does not.
 */
package com.example.dangerouscargodriver.utils

class DlcTextUtils {
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}

fun dlcIsEmpty(value: Any?) = when (value) {
    null -> true
    is CharSequence -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    else -> false
}

fun dlcIsNotEmpty(value: Any?) = !dlcIsEmpty(value)

@JvmName("dlcIsNotEmptyReceiver")
fun Any?.dlcIsNotEmpty() = dlcIsNotEmpty(this)
