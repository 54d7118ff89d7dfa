/*
 * Two helpers replace a child fragment in a container under a tag. The first commits later and
 * lets the transaction run after state is saved.
 */
package com.welsafen.mobile.homepage

import androidx.fragment.app.Fragment

fun Fragment.replaceChildFragment(containerId: Int, fragment: Fragment, tag: String) {
    childFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitAllowingStateLoss()
}

/**
 * commitNow applies the replacement before returning.
 */
fun Fragment.replaceChildFragmentImmediate(containerId: Int, fragment: Fragment, tag: String) {
    childFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitNow()
}
