/*
 * Resolves Koin-managed ViewModels from an Android View by finding the ViewModelStore of the
 * nearest ViewModelStoreOwner in the view tree. The reified eager and lazy entry points look up
 * that store and hand the class to the non-reified getViewModel. That function picks the creation
 * extras and a Koin scope, then calls resolveViewModel. getKoinScope chooses the scope from the
 * interfaces the View implements and falls back to the global root scope.
 */
package com.welsafen.commons.di

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The view must already have a ViewModelStoreOwner in its tree, because a null owner makes the
 * cast throw.
 */
inline fun <reified T : ViewModel> View.getViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T = getViewModel(qualifier, T::class, viewModelStore = (findViewTreeViewModelStoreOwner() as ViewModelStoreOwner).viewModelStore, parameters = parameters)


fun <T : ViewModel> View.getViewModel(
    qualifier: Qualifier? = null,
    clazz: KClass<T>,
    viewModelStore: ViewModelStore,
    creationExtras: (() -> CreationExtras)? = null,
    parameters: ParametersDefinition? = null,
): T {
    // Extras supplied by the caller win; otherwise the owner's defaults are used.
    val extras = creationExtras?.invoke() ?: getDefaultViewModelCreationExtras()
    return resolveViewModel(
        clazz,
        viewModelStore,
        null,
        extras,
        qualifier,
        getKoinScope(),
        parameters
    )
}


/**
 * The store lookup waits until first access, so the view can attach in between. NONE means the
 * lazy is unsynchronized and must be read from one thread.
 */
inline fun <reified T : ViewModel> View.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    getViewModel(qualifier, T::class, viewModelStore = (findViewTreeViewModelStoreOwner() as ViewModelStoreOwner).viewModelStore, parameters = parameters)
}

/**
 * The first matching branch wins, so a View implementing several of these interfaces gets the
 * scope of the earliest one listed.
 */
fun View.getKoinScope(): Scope {
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
}

/**
 * Only Fragment and ComponentActivity owners supply defaults; any other owner, or no owner, gives
 * CreationExtras.Empty.
 */
private fun View.getDefaultViewModelCreationExtras(): CreationExtras {
    return when (val viewModelStoreOwner = findViewTreeViewModelStoreOwner()) {
        is Fragment -> viewModelStoreOwner.defaultViewModelCreationExtras
        is ComponentActivity -> viewModelStoreOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
