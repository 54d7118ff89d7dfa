/*
 * Defines the app's main navigation tabs as enum constants. Each one pairs a menu item id, label
 * and icon with either a fragment class to host or an action to run when it is selected.
 * Availability checks and badge controllers are lambdas with a Koin receiver, so their
 * dependencies resolve only when a caller invokes them. Tabs convert to and from NavTabType by
 * constant name, which links them to the menu preferences read in isInMore.
 */
package com.welsafen.mobile.main

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navtabs.NavTabType
import app.navtabs.filterForMenu
import app.notification.BadgeController
import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment
import com.welsafen.garverio.GarveRioPrefProvider
import com.welsafen.garverio.ui.GarveRioFragment
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.mobile.FragmentOffline
import com.welsafen.mobile.R
import com.welsafen.mobile.bookmarks.BookmarksHostFragment
import com.welsafen.mobile.homepage.FilesFragment
import com.welsafen.mobile.homepage.SmartUploadFragment
import com.welsafen.mobile.more.MoreMenuHostFragment
import com.welsafen.mobile.notifications.app.NotificationsHostFragment
import com.welsafen.notifications.badge.NotificationsBadgeController
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.ui.main.SmartUploadBadgeController
import com.welsafen.workflow.WorkflowHostFragment
import com.welsafen.workflows.ui.notifications.WorkflowBadgeController
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * By default a tab is always available, does nothing when selected and shows no badge. A null
 * toolbarTitle falls back to title through provideToolbarTitle.
 */
enum class MasterTabType(
    val id: Int,
    @StringRes
    val title: Int,
    @StringRes
    private val toolbarTitle: Int? = null,
    @DrawableRes
    val icon: Int,
    val internalToolbarMenu: Boolean = false,
    val fragmentClass: Class<out Fragment>? = null,
    val isAvailable: suspend KoinComponent.() -> Boolean = { true },
    val action: (Activity) -> Unit = {},
    val badgeController: KoinComponent.() -> BadgeController? = { null }
) : KoinComponent {

    // Feature flags in the current user's preferences gate WORKFLOW and SMART_FOLDER, and both
    // construct a new badge controller on every call. NOTIFICATIONS takes its controller from
    // Koin. ACCOUNT has no fragment and opens the user menu dialog instead, doing nothing if the
    // activity is not a FragmentActivity.
    FILES(
        id = R.id.menu_files,
        title = R.string.bottom_navigation_menu_files,
        icon = R.drawable.ic_bottom_navigation_menu_files,
        fragmentClass = FilesFragment::class.java
    ),
    OFFLINE(
        id = R.id.menu_offline,
        title = R.string.bottom_navigation_menu_offline,
        icon = R.drawable.ic_bottom_navigation_menu_offline,
        fragmentClass = FragmentOffline::class.java
    ),
    BOOKMARKS(
        id = R.id.menu_bookmarks,
        title = R.string.bottom_navigation_menu_bookmarks,
        icon = R.drawable.ic_bookmark,
        fragmentClass = BookmarksHostFragment::class.java
    ),
    WORKFLOW(
        id = R.id.menu_tasks_and_workflows,
        title = R.string.bottom_navigation_menu_workflows,
        icon = R.drawable.ic_workflow,
        fragmentClass = WorkflowHostFragment::class.java,
        isAvailable = { get<CurrentUserPrefsManager>().get(GeneralFlag.WorkflowEnabled) },
        badgeController = { WorkflowBadgeController() }
    ),
    MENU(
        id = R.id.menu_menu,
        title = R.string.bottom_navigation_menu_menu,
        toolbarTitle = R.string.toolbar_navigation_menu_menu,
        icon = R.drawable.hamburger_menu,
        fragmentClass = MoreMenuHostFragment::class.java
    ),
    CUSTOMIZE_MENU(
        id = R.id.menu_customize,
        title = R.string.customize_menu,
        icon = 0,
        fragmentClass = GarveRioFragment::class.java
    ),
    SMART_FOLDER(
        id = R.id.menu_smart_folder,
        title = R.string.smart_folder,
        icon = R.drawable.ic_smart_folder,
        fragmentClass = SmartUploadFragment::class.java,
        isAvailable = { get<CurrentUserPrefsManager>().get(GeneralFlag.SmartUploadFolderEnabled) },
        badgeController = { SmartUploadBadgeController() }
    ),
    NOTIFICATIONS(
        id = R.id.menu_notifications,
        title = R.string.notifications_title,
        icon = R.drawable.ic_notification_outlined,
        internalToolbarMenu = true,
        fragmentClass = NotificationsHostFragment::class.java,
        badgeController = { get<NotificationsBadgeController>() }
    ),
    ACCOUNT(
        id = R.id.menu_account,
        title = R.string.account,
        icon = R.drawable.ic_account,
        action = {
            (it as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                UserMenuDialogFragment.show(fragmentManager)
            }
        }
    );

    // Delegates to the KoinComponent default, and the get calls inside the entry lambdas resolve
    // through it.
    override fun getKoin() = super.getKoin()

    // Instantiates by reflection through the no-argument constructor, so each hosted fragment
    // class needs one. Returns null for ACCOUNT, which has no fragment class.
    fun createFragment() : Fragment? = fragmentClass?.newInstance()

    // True when this tab is among the tabs the saved menu preferences place in the menu.
    suspend fun isInMore() = get<GarveRioPrefProvider>().getPrefList().toList().filterForMenu(this).contains(toNavTabType())

    // Only MENU sets toolbarTitle, so MENU yields toolbar_navigation_menu_menu and every other tab
    // yields its bottom-navigation title.
    fun provideToolbarTitle() = toolbarTitle ?: title

    // Uses the enum constant name, so renaming a constant breaks mapToMasterTabType for NavTabType
    // values built from the old name.
    fun toNavTabType() = NavTabType(name)
}
