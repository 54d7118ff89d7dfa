/*
 * Gives implementers a Koin scope fixed to one shared project scope id, so all implementers
 * resolve from the same scope; isScopeValid checks it exists and is still open.
 */
package com.welsafen.project.settings

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

interface ProjectComponent : KoinScopeComponent {
    override val scope: Scope
        get() = getKoin().getScope(scopeId = PROJECT_COMPONENT_SCOPE_ID)

    fun isScopeValid(): Boolean {
        val scope = getKoin().getScopeOrNull(PROJECT_COMPONENT_SCOPE_ID)
        return scope != null && scope.isNotClosed()
    }

    companion object {
        const val PROJECT_COMPONENT_SCOPE_ID = "PROJECT_COMPONENT_SCOPE_ID"
    }
}
