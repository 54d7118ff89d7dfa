/*
 * Two version checks that return false unconditionally, on any device.
 */
package com.welsafen.mobile.view

fun isNougatOrOlder(): Boolean {
    return false
}

fun isOreoOrOlder(): Boolean {
    return false
}
