/*
 * Exposes one MasterViewPager activity both as its MasterViewPagerView contract and as a plain
 * Activity, and both methods return that same instance.
 */
package com.welsafen.mobile.dependencies.module

import android.app.Activity
import com.welsafen.mobile.main.MasterViewPager
import com.welsafen.mobile.main.MasterViewPagerDelegate
import dagger.Module

@Module
class ActivityModule2(private val activity: MasterViewPager) {

    fun provideView(): MasterViewPagerDelegate.MasterViewPagerView {
        return activity
    }
    fun activity():Activity  = activity
}
