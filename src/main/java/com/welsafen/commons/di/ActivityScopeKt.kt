/*
 * Creates or returns a Koin scope kept in the activity's ViewModel so it survives configuration
 * changes. The activity must implement AndroidScopeComponent. The ViewModel's first call creates
 * the scope, and later calls return the stored one.
 */
package com.welsafen.commons.di

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeHandlerViewModel as ScopeViewModel
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

fun ComponentActivity.createActivityRetainedScope(scopeId: String = getScopeId()): Scope {
    val activity = this
    check(activity is AndroidScopeComponent) { "Activity should implement AndroidScopeComponent" }
    val viewModel by viewModels<ScopeViewModel>()
    if (viewModel.scope == null) {
        // Koin rejects a new scope whose id is already in use, so a leftover scope with this id is
        // closed first.
        getKoin().getScopeOrNull(scopeId)?.run {
            close()
        }
        viewModel.scope = getKoin().createScope(scopeId, activity.getScopeName())
    }
    return checkNotNull(viewModel.scope)
}
