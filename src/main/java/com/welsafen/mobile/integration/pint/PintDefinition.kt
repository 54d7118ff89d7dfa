/*
 * Parsed script result: context-menu and preview entries.
 */
package com.welsafen.mobile.integration.pint

data class PintDefinition(val contextMenu: List<PintApp>, val preview: List<PintApp>) {
    override fun toString(): String {
        return "Definition(contextMenu=$contextMenu, preview=$preview)"
    }
}
