/*
 * Adds a fragment to the given container in a new transaction, using commit, which runs
 * asynchronously.
 */
package com.welsafen.mobile.documentscanner.utils

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addFragment(@IdRes containerId: Int, fragment: Fragment) {
    supportFragmentManager
            .beginTransaction()
            .add(containerId, fragment)
            .commit()
}
