/*
 * Finds the tab whose constant name matches, or null if none does.
 */
package com.welsafen.mobile.main

import app.navtabs.NavTabType

fun NavTabType.mapToMasterTabType() = MasterTabType.values().find { it.name == this.masterTabTypeName }
