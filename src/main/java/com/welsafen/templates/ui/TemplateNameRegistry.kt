/*
 * Process-wide list of existing names the create dialog checks for duplicates.
 */
package com.welsafen.templates.ui

object TemplateNameRegistry {

    // region Data
    private val names: ArrayList<String> = arrayListOf()
    //endregion

    @JvmStatic
    fun addNames(names: ArrayList<String>) {
        // Clearing first makes each call replace the list rather than extend it.
        clearNames()
        this.names.addAll(names)
    }

    @JvmStatic
    fun clearNames() {
        names.clear()
    }

    @JvmStatic
    fun provideNames(): ArrayList<String> {
        // Returns the live list, not a copy.
        return names
    }
}
