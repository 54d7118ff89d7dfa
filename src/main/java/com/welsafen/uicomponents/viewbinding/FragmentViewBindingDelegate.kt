/*
 * Keeps one lazily created view binding per Fragment view and drops it when that view is
 * destroyed. At fragment ON_CREATE it starts watching the fragment's view-lifecycle owner, and
 * each new owner gets an observer that clears the cached binding on its ON_DESTROY. The watch is
 * removed again at fragment ON_DESTROY. getValue reuses the cache or builds a binding from
 * requireView().
 */
package com.welsafen.uicomponents.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.State.INITIALIZED
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Class-delegate, that allows to bind [ViewBinding] to [Fragment] lifecycle
 *
 * * When [getValue] is accessed while the view lifecycle is at least [Lifecycle.State.INITIALIZED],
 * a binding is created and returned, otherwise [IllegalStateException] is thrown.
 * * After Fragment's view is destroyed, the binding object is nullified.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
        val fragment: Fragment,
        val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver =
                    Observer<LifecycleOwner?> {
                        // The LiveData emits null when no view exists, and there is nothing to
                        // observe then.
                        val viewLifecycleOwner = it ?: return@Observer

                        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                            @OnLifecycleEvent(ON_DESTROY)
                            fun onDestroy(owner: LifecycleOwner) {
                                binding = null
                            }
                        })
                    }

            @OnLifecycleEvent(ON_CREATE)
            fun onCreate(owner: LifecycleOwner) {
                // observeForever is not tied to any lifecycle, so only the matching removeObserver
                // at fragment ON_DESTROY stops it.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            @OnLifecycleEvent(ON_DESTROY)
            fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only DESTROYED ranks below INITIALIZED, so this rejects just a view lifecycle that has
        // already ended.
        if (!viewLifecycle.currentState.isAtLeast(INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        // The binding stays cached until the view's ON_DESTROY, so a recreated view gets a fresh
        // binding rather than one holding old views.
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
