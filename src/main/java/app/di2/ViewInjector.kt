/*
 * Declares overloaded inject methods, one taking FragmentDirectory and one taking MasterViewPager.
 */
package app.di2

import com.welsafen.mobile.directory.FragmentDirectory
import com.welsafen.mobile.main.MasterViewPager

interface ViewInjector {
    fun inject(fragmentDirectory: FragmentDirectory)
    fun inject(masterViewPager: MasterViewPager)
}
