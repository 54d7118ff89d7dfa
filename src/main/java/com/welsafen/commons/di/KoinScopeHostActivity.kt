package com.welsafen.commons.di

import androidx.appcompat.app.AppCompatActivity
import com.welsafen.commons.ui.onCreate
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Activities that need a Koin scope retained across configuration changes should extend this class
 * and get their koin scope from it.
 */
abstract class KoinScopeHostActivity(
    contentLayoutId: Int = 0,
) : AppCompatActivity(contentLayoutId), AndroidScopeComponent {
    /**
     * Created through createActivityRetainedScope, so the scope lives in a ScopeViewModel and
     * survives configuration changes.
     */
    final override val scope: Scope by onCreate {
        createActivityRetainedScope(scopeId = getScopeId())
    }

    open fun getScopeId(): String = this::class.getFullName()

    override fun onCloseScope() = super.onCloseScope()

    override fun onStart() {
        super.onStart()
        // A closed scope can no longer serve this activity, so it finishes.
        if (scope.closed) {
            finish()
        }
    }
}
