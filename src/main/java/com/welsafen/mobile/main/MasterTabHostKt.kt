/*
 * Extension members on MasterViewPagerAdapter that find the fragments behind its tabs and switch
 * between them. A tab either has its own pager page or sits inside the MENU tab's
 * MoreMenuHostFragment, so lookups and navigation try the pager first and then the menu host. The
 * getters cast with as?, so a missing or differently typed fragment gives null instead of
 * throwing.
 */
@file:JvmName("MasterTabHostKt")

package com.welsafen.mobile.main

import com.welsafen.mobile.FragmentOffline
import com.welsafen.mobile.directory.FragmentDirectory
import com.welsafen.mobile.homepage.FilesFragment
import com.welsafen.mobile.more.MoreMenuHostFragment

fun MasterViewPagerAdapter.currentlyOpenedMasterTabType(): MasterTabType? {
    var masterTabType = currentTabType
    // When MENU is current, the answer is the tab type of the fragment the menu host is showing.
    if (masterTabType == MasterTabType.MENU) {
        masterTabType = currentlyOpenedMasterTabTypeInMenu()
    }

    return masterTabType
}

// Resolves the tab type of the fragment shown inside the menu; falls back to MENU when none matches.
private fun MasterViewPagerAdapter.currentlyOpenedMasterTabTypeInMenu(): MasterTabType? {
    var masterTabType: MasterTabType? = null
    // The result stays null only when there is no menu fragment; otherwise it is at least MENU.
    menuFragment?.let { menuFragment ->
        masterTabType = MasterTabType.MENU
        menuFragment.getFragment()?.let { menuSubfragment ->
            for (tabType in MasterTabType.values()) {
                // Classes must match exactly, so a subclass of a tab's fragmentClass does not
                // match.
                if (tabType.fragmentClass == menuSubfragment.javaClass) {
                    masterTabType = tabType
                    // Leaves the inner let, which stops the loop at the first match.
                    return@let
                }
            }
        }
    }

    return masterTabType
}

fun MasterViewPagerAdapter.findEmbeddedMasterViewFragment(): MasterViewPagerListener? {
    val fragment = this.currentFragment as? MasterViewPagerListener
    // The menu host branch is reached only if the host also implements MasterViewPagerListener,
    // because of the cast above.
    return if (fragment is MoreMenuHostFragment) {
        fragment.getFragment() as? MasterViewPagerListener
    } else {
        fragment
    }
}

val MasterViewPagerAdapter.currentMasterViewFragment: MasterViewPagerListener?
    get() = currentFragment as? MasterViewPagerListener

val MasterViewPagerAdapter.filesFragment: FilesFragment?
    get() = getFragment(MasterTabType.FILES) as? FilesFragment

val MasterViewPagerAdapter.fragmentDirectoryOrNull: FragmentDirectory?
    get() = filesFragment?.getCurrentChild() as? FragmentDirectory

val MasterViewPagerAdapter.menuFragment: MoreMenuHostFragment?
    get() = getFragment(MasterTabType.MENU) as? MoreMenuHostFragment

val MasterViewPagerAdapter.offlineFragment: FragmentOffline?
    get() = getFragment(MasterTabType.OFFLINE) as? FragmentOffline

fun MasterViewPagerAdapter.navToFolder(path: String) {
    filesFragment?.let {
        // Without a files fragment, nothing happens and the current tab stays selected.
        it.onPathSelected(path)
        setCurrentFragment(MasterTabType.FILES)
    }
}

fun MasterViewPagerAdapter.navigateTo(masterTabType: MasterTabType) {
    if (getFragment(masterTabType) != null) {
        setCurrentFragment(masterTabType)
    } else {
        // A tab without its own page is reached through the menu, and the menu is selected only if
        // it has an item for that type.
        menuFragment?.let { m ->
            if (m.findItem(masterTabType)) {
                m.changeItem(masterTabType)
                setCurrentFragment(MasterTabType.MENU)
            }
        }
    }
}
