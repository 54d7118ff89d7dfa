/*
 * Keeps, in order, only the tabs that have a fragment class and are not in More.
 */
@file:JvmName("MasterTabProviderKt")

package com.welsafen.mobile.main

internal suspend fun List<MasterTabType>.filterForPager() =
    this.filter {
        it.fragmentClass != null && !it.isInMore()
    }
