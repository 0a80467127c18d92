/*
 * Whole-string checks for names, and for 11 digits starting with 1 then 3 to 9.
 */
package com.example.dangerouscargodriver.utils.img

object RegexUtils {
    fun isName(text: CharSequence) = Regex("[\\u4e00-\\u9fa5A-Za-z·]+").matches(text)

    fun isPhone(text: CharSequence) = Regex("1[3-9]\\d{9}").matches(text)
}
