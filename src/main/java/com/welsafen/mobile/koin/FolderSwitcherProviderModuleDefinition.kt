/*
 * Registers a Koin singleton ClassProvider that returns FolderSwitcherActivity's class. Code that
 * knows only the ClassProvider interface can then target that activity.
 */
package com.welsafen.mobile.koin

import com.welsafen.mobile.structurenavigator.FolderSwitcherActivity
import app.dimens.ClassProvider
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun Module.folderSwitcherProviderModuleDefinition() {
    single<ClassProvider> { FolderSwitcherActivityClassFactory.invoke(this, it) }
}

private object FolderSwitcherActivityClassFactory : (Scope, ParametersHolder) -> ClassProvider {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClassProvider {
        return object : ClassProvider {
            override fun provide(): Class<*> {
                // Only the Class object is handed out, never an instance, so callers decide how to
                // launch it.
                return FolderSwitcherActivity::class.java
            }
        }
    }
}
