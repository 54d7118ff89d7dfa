/*
 * Menu extensions that add signature actions and switch icon tint between outline and on-surface
 * colors to mark them inactive or active.
 */
package com.welsafen.esignature

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuItem

fun Menu.add(
    context: Context,
    item: SignatureAction,
): MenuItem {
    // Each item starts hidden and tinted inactive, so callers must show it and call activate.
    return add(Menu.NONE, item.id, Menu.NONE, item.title)
        .setIcon(item.icon)
        .deactivate(context)
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        .setVisible(false)
}

fun MenuItem.deactivate(context: Context): MenuItem =
    setIconTintList(ColorStateList.valueOf(context.getColor(ColorIds.m3_outline)))

fun MenuItem.activate(context: Context): MenuItem =
    setIconTintList(ColorStateList.valueOf(context.getColor(ColorIds.m3_onSurface)))
