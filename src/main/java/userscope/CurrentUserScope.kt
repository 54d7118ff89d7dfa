package userscope

import com.welsafen.user.UserManager
import dsl.ScopeBuilder
import module.KoinModule
import qualifier.ClassQualifier

// Declares a scope qualified by the UserManager type and registers it in this module.
fun KoinModule.currentUserScope(
    scopeDefinition: ScopeBuilder.() -> Unit
) {
    // The qualifier is always the UserManager class, so each call declares the same scope
    // qualifier.
    val scopeDef = ClassQualifier(UserManager::class)
    ScopeBuilder(scopeDef, this).apply(scopeDefinition)
    scopes.add(scopeDef)
}
