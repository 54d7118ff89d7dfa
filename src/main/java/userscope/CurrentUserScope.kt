package userscope

import com.welsafen.user.UserManager
import org.koin.dsl.ScopeDSL
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

// Declares a scope qualified by the UserManager type and registers it in this module.
fun Module.currentUserScope(
    scopeDefinition: ScopeDSL.() -> Unit
) {
    // The qualifier is always the UserManager class, so each call declares the same scope
    // qualifier.
    val scopeDef = TypeQualifier(UserManager::class)
    scope(scopeDef, scopeDefinition)
}
