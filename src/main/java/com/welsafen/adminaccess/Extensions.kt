/*
 * Collects small Android extension helpers for the admin access screens: toolbar menu item
 * builders, a debounced text listener, fragment slide transitions, and mappings from an ExpiryType
 * plus an optional date to display strings and to a UserExpiryType. The helpers keep no state of
 * their own; each one configures or returns what it is called on. The expiry subtitle builds on
 * the foot note function, which supplies the date text or the inactivity period that goes into the
 * subtitle's format string. The transition and dialog helpers read the fragment's context or the
 * activity's fragment manager, so they need an attached fragment or a live activity.
 */
package com.welsafen.adminaccess

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.welsafen.uicomponents.R as UiR
import com.welsafen.uicomponents.SimpleDialogFragment
import app.datetime.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.menu.MenuItemInfo
import app.text.empty
import types.ExpiryType
import types.UserExpiryType
import adminaccess.model.User
import ids.UserId

/**
 * Items from the paging adapter come first and the footer's load state rows come after them,
 * because ConcatAdapter lists each adapter's items in the order the adapters are given.
 */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.withCustomLoadStateFooter(
    footer: LoadStateAdapter<*>
) = ConcatAdapter(this, footer)

/**
 * Adds an item with a caller-chosen id so it can be found later with findItem. The icon tint
 * defaults to the onSurface color, and the item is always shown as an action unless other flags
 * are passed.
 */
fun Menu.addMenuItem(
    id: Int,
    context: Context,
    name: String,
    @DrawableRes icon: Int,
    @ColorRes iconTint: Int = UiR.color.m3_onSurface,
    showAsActionFlags: Int = MenuItem.SHOW_AS_ACTION_ALWAYS,
    onClick: () -> Unit
): MenuItem {
    return this.add(Menu.NONE, id, Menu.NONE, name).apply {
        setVisible(true)
        setIcon(icon)
        setIconTintList(AppCompatResources.getColorStateList(context, iconTint))
        setShowAsActionFlags(showAsActionFlags)
        // Returning true marks the click as consumed, so the menu does not pass it on.
        setOnMenuItemClickListener {
            onClick()
            true
        }
    }
}

/**
 * Works like the id-based overload, but the id, title resource, icon, tint and show-as-action mode
 * all come from one MenuItemInfo, and the title is resolved to a string here.
 */
fun Menu.addMenuItem(
    context: Context,
    toolbarItem: MenuItemInfo,
    onClick: () -> Unit
): MenuItem {
    return this.add(
        Menu.NONE,
        toolbarItem.id,
        Menu.NONE,
        context.getString(toolbarItem.titleRes)
    ).apply {
        setVisible(true)
        setIcon(toolbarItem.iconRes)
        setIconTintList(AppCompatResources.getColorStateList(context, toolbarItem.colorRes))
        setShowAsAction(toolbarItem.showAsAction)
        setOnMenuItemClickListener {
            onClick()
            true
        }
    }
}

/**
 * Uses add(name), so the item gets no chosen id; callers keep the returned MenuItem if they need
 * to reach it later.
 */
fun Menu.addMenuItem(
    context: Context,
    name: String,
    @DrawableRes icon: Int,
    @ColorRes iconTint: Int = UiR.color.m3_onSurface,
    showAsActionFlags: Int = MenuItem.SHOW_AS_ACTION_ALWAYS,
    onClick: () -> Unit
): MenuItem {
    // Each setter here returns the MenuItem, which lets the calls chain; setShowAsActionFlags is
    // used instead of setShowAsAction for that reason.
    return this.add(name)
        .setIcon(icon)
        .setIconTintList(AppCompatResources.getColorStateList(context, iconTint))
        .setShowAsActionFlags(showAsActionFlags)
        .setOnMenuItemClickListener {
            onClick()
            true
        }
}

/** Usage: this.afterTextChangedDelayed(1000, lifecycleScope) { Log.d("TAG", it) }  */
fun TextView.afterTextChangedDelayed(
    delay: Long = 500L,
    scope: CoroutineScope,
    afterTextChanged: (String) -> Unit
) {
    // Debounces edits. For example, with a delay of 500 and edits at 0, 200 and 400 ms, the first
    // two jobs are cancelled and the callback runs once, near 900 ms, with the latest text.
    addTextChangedListener(
        object : TextWatcher {
            // Held per listener so that each new edit can cancel the wait started by the previous
            // one.
            var debounceJob: Job? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                debounceJob?.cancel()
                // The job belongs to the given scope, so cancelling that scope also drops a
                // pending callback.
                debounceJob = scope.launch {
                    delay(delay)
                    afterTextChanged(editable.toString())
                }
            }
        }
    )
}

/**
 * requireContext throws if the fragment has no context yet, so call this only after the fragment
 * is attached. The same slide-up transition is used for both entering and leaving, and the
 * expression's value is the inflater itself.
 */
fun Fragment.applySlideDownToUpTransition()
= TransitionInflater.from(requireContext()).apply {
    val vSlideUp = R.transition.slide_up
    enterTransition = inflateTransition(vSlideUp)
    exitTransition = inflateTransition(vSlideUp)
}

fun Fragment.applySlideLeftToRightTransition()
= TransitionInflater.from(requireContext()).apply {
    // Enters with the slide_right transition and leaves with the slide_left transition.
    enterTransition = inflateTransition(R.transition.slide_right)
    exitTransition = inflateTransition(R.transition.slide_left)
}

/**
 * Enables or disables the item and tints its icon with the outline color when it is disabled; it
 * returns the same item so calls can be chained.
 */
fun MenuItem.changeMenuButtonState(context: Context, isEnabled: Boolean): MenuItem {
    this.isEnabled = isEnabled
    val vColorRes = if(isEnabled) UiR.color.m3_onSurface else UiR.color.m3_outline
    this.setIconTintList(AppCompatResources.getColorStateList(context, vColorRes))
    return this
}

fun String.formatFromEmailToUsername(): String {
    return if (this.contains("@")) {
        this.substringBefore("@").replace("+", "_")
    } else {
        empty()
    }
}

/**
 * Builds the expiry line shown for a user. The date-based types insert the foot note date into
 * their string and switch to a date-less string when date is null. The inactivity types insert the
 * period text from getUserExpiresFootNote instead.
 */
fun ExpiryType.getUserExpiresSubtitle(
    context: Context,
    date: Long?
): String {
    return when (this) {
        ExpiryType.DISABLE_ON_EXPIRY -> {
            if (date != null) {
                context.getString(
                    UiR.string.admin_access_deactivate_on,
                    getUserExpiresFootNote(context, date)
                )
                    ?: context.getString(UiR.string.admin_access_deactivate_on_date)
            } else {
                context.getString(UiR.string.admin_access_deactivate_on_date)
            }
        }
        ExpiryType.DELETE_ON_EXPIRY ->
            if(date != null) {
                context.getString(
                UiR.string.admin_access_delete_on,
                getUserExpiresFootNote(context, date))
                    ?: context.getString(UiR.string.admin_access_delete_on_date)
            } else {
                context.getString(UiR.string.admin_access_delete_on_date)
            }

        ExpiryType.DISABLE_INACTIVE_1M,
        ExpiryType.DISABLE_INACTIVE_3M,
        ExpiryType.DISABLE_INACTIVE_6M,
        ExpiryType.DISABLE_INACTIVE_12M
        -> {
            // The date plays no part here, because the foot note for these types is a period
            // string. For DISABLE_INACTIVE_3M, the 3 months string goes into the after-inactivity
            // string.
            context.getString(
                UiR.string.admin_access_deactivate_after_inactivity_for,
                getUserExpiresFootNote(context, date)
            )
        }

        else -> context.getString(UiR.string.never)
    }
}

/**
 * Returns the text that goes into the subtitle. For the two date-based types this is the formatted
 * date, or null if date is null. Inactivity types get a period string, and any other type, such as
 * NEVER, gets null.
 */
fun ExpiryType.getUserExpiresFootNote(
    context: Context,
    date: Long?
): String? {
    return when (this) {
        ExpiryType.DISABLE_ON_EXPIRY -> date?.let { DateFormatter.format(it) }
        ExpiryType.DELETE_ON_EXPIRY -> date?.let { DateFormatter.format(it) }
        ExpiryType.DISABLE_INACTIVE_1M -> context.getString(UiR.string.admin_access_1_month)
        ExpiryType.DISABLE_INACTIVE_3M -> context.getString(UiR.string.admin_access_3_months)
        ExpiryType.DISABLE_INACTIVE_6M -> context.getString(UiR.string.admin_access_6_months)
        ExpiryType.DISABLE_INACTIVE_12M -> context.getString(UiR.string.admin_access_12_months)
        else -> null
    }
}

/**
 * The when has no else branch, so adding an ExpiryType constant fails to compile until it is
 * mapped here. All four inactivity periods collapse into one DEACTIVATE_AFTER_INACTIVITY type.
 */
fun ExpiryType.getUserExpiresType(): UserExpiryType = when(this) {
    ExpiryType.DISABLE_ON_EXPIRY -> UserExpiryType.DEACTIVATE_ON_DATE
    ExpiryType.DELETE_ON_EXPIRY -> UserExpiryType.DELETE_ON_DATE
    ExpiryType.DISABLE_INACTIVE_1M,
    ExpiryType.DISABLE_INACTIVE_3M,
    ExpiryType.DISABLE_INACTIVE_6M,
    ExpiryType.DISABLE_INACTIVE_12M -> UserExpiryType.DEACTIVATE_AFTER_INACTIVITY
    ExpiryType.NEVER -> UserExpiryType.NEVER
}

/**
 * The total cap is the sum of both caps, so 5 power and 20 standard give 25; the current counts
 * play no part.
 */
fun WorkGroupUsers.maxUsersQuantity() =
    maxPowerUsersQuantity + maxStandardUsersQuantity

/**
 * Shows a confirmation dialog whose negative button always uses the shared cancel string.
 */
fun FragmentActivity.showSimpleDialog(
    lifecycleOwner: LifecycleOwner,
    titleRes: Int,
    message: Int,
    positiveText: Int,
    onPositiveClick: () -> Unit
) {
    SimpleDialogFragment.Builder(this)
        .setTitle(titleRes)
        .setMessage(message)
        .setPositiveBtnText(positiveText)
        .setNegativeBtnText(UiR.string.cancel)
        .setPositiveButton(
            supportFragmentManager,
            lifecycleOwner
        ) {
            onPositiveClick()
        }
        .build().show(supportFragmentManager)
}

/**
 * Only the id goes to the "add to group" screen.
 */
internal fun toAddToGroupUser(user: User) = UserId(user.id, user.email, user.fullName, user.userName)
