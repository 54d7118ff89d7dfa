package app.mvp

import android.content.Context

/**
 * Written from its callers (the interface was missing): the view half of a ModelViewPair, which
 * gives its presenter a context.
 */
interface BaseView {
    fun getContext(): Context
}
