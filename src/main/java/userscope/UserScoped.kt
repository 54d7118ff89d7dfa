package userscope

import com.welsafen.user.UserManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Every read of scope looks it up again and throws IllegalStateException when there is no current
 * user scope.
 */
interface UserScoped : KoinScopeComponent {

    // Scope of the current user, taken from the UserManager held by the root scope.
    override val scope: Scope
        get() = getKoin().run {
            (scopeRegistry.rootScope.get<UserManager>())
                .currentUserKoinScope
                ?: error("Scope doesn't exist")
        }
}
