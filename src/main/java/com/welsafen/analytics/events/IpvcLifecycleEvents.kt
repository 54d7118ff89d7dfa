/*
 * Supplies default builders of lifecycle analytics events for implementing classes, one method per
 * lifecycle callback. Each method returns a newly built event named "IPVC: " plus the callback
 * name. Intent and Bundle inputs are flattened by two private helpers: argumentFromIntent records
 * whichever intent fields are present and hands the extras to argumentFromBundle, which records
 * key-value pairs. All events go through event, whose user flag defaults to true and is passed as
 * crashlyticsOnly; no call here overrides it.
 */
package com.welsafen.analytics.events

import android.content.Intent
import android.os.Bundle
import com.welsafen.analytics.AnalyticsArgument.ACTION
import com.welsafen.analytics.AnalyticsArgument.CATEGORIES
import com.welsafen.analytics.AnalyticsArgument.COMPONENT
import com.welsafen.analytics.AnalyticsArgument.EXTRAS
import com.welsafen.analytics.AnalyticsArgument.FLAGS
import com.welsafen.analytics.AnalyticsArgument.IDENTIFIER
import com.welsafen.analytics.AnalyticsArgument.PACKAGE
import com.welsafen.analytics.AnalyticsArgument.REQUEST_CODE
import com.welsafen.analytics.AnalyticsArgument.RESULT_CODE
import com.welsafen.analytics.AnalyticsArgument.SCHEME
import com.welsafen.analytics.AnalyticsArgument.SELECTOR
import com.welsafen.analytics.AnalyticsArgument.SOURCE_BOUNDS
import com.welsafen.analytics.AnalyticsArgument.TYPE
import com.welsafen.analytics.AnalyticsArgument.VIA
import com.welsafen.analytics.AnalyticsEventData

/**
 * Lifecycle events for IPVC Fragments and Activities, logged consistently
 * through the default implementations below.
 */
interface IpvcLifecycleEvents {

    fun handleNewIntent(intent: Intent?): AnalyticsEventData {
        return event("handleNewIntent").apply {
            argumentFromIntent(this, intent)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): AnalyticsEventData {
        return event("onActivityResult").apply {
            addArgument(REQUEST_CODE.value, requestCode)
            addArgument(RESULT_CODE.value, resultCode)
            argumentFromIntent(this, intent)
        }
    }

    fun onConfigurationChanged(): AnalyticsEventData {
        return event("onConfigurationChanged")
    }

    /**
     * Shares the name "IPVC: onCreate" with the no-argument overload; only a non-null
     * savedInstanceState adds EXTRAS.
     */
    fun onCreate(savedInstanceState: Bundle?): AnalyticsEventData {
        val eventData = event("onCreate")
        argumentFromBundle(eventData, savedInstanceState)
        return eventData
    }

    fun onCreate(): AnalyticsEventData {
        return event("onCreate")
    }

    fun onCreateView(): AnalyticsEventData {
        return event("onCreateView")
    }

    fun onViewCreated(): AnalyticsEventData {
        return event("onViewCreated")
    }

    fun onResumeFragment(): AnalyticsEventData {
        return event("onResumeFragment")
    }

    fun onResume(): AnalyticsEventData {
        return event("onResume")
    }

    fun onPauseFragment(): AnalyticsEventData {
        return event("onPauseFragment")
    }

    fun onPause(): AnalyticsEventData {
        return event("onPause")
    }

    fun onStop(): AnalyticsEventData {
        return event("onStop")
    }

    fun onSaveInstanceState(outState: Bundle): AnalyticsEventData {
        return event("onSaveInstanceState").apply {
            argumentFromBundle(this, outState)
        }
    }

    fun onBackPressed(via: String): AnalyticsEventData {
        return event("onBackPressed").addArgument(VIA.value, via)
    }

    fun onBackPressed(): AnalyticsEventData {
        return event("onBackPressed")
    }

    fun onDestroy(): AnalyticsEventData {
        return event("onDestroy")
    }

    private fun argumentFromBundle(
        eventData: AnalyticsEventData, bundle: Bundle?,
    ): AnalyticsEventData {
        // Each key is paired with its untyped value from Bundle.get, giving a list of pairs. An
        // empty but non-null bundle still adds EXTRAS, with an empty list.
        bundle?.let { extras ->
            eventData.addArgument(EXTRAS.value, extras.keySet().map { key -> key to extras.get(key) })
        }
        return eventData
    }

    private fun argumentFromIntent(
        eventData: AnalyticsEventData, intent: Intent?,
    ): AnalyticsEventData {
        // Each field from here on is added only when the intent and that field are non-null, so a
        // null intent adds nothing from these lines except FLAGS.
        intent?.action?.let { eventData.addArgument(ACTION.value, it) }
        intent?.categories?.let { eventData.addArgument(CATEGORIES.value, it) }
        intent?.component?.let { eventData.addArgument(COMPONENT.value, it.toString()) }
        argumentFromBundle(eventData, intent?.extras)
        // FLAGS is always added and falls back to 0 for a null intent, so every intent-based event
        // carries it.
        eventData.addArgument(FLAGS.value, intent?.flags ?: 0)
        intent?.identifier?.let { eventData.addArgument(IDENTIFIER.value, it) }
        intent?.`package`?.let { eventData.addArgument(PACKAGE.value, it) }
        intent?.scheme?.let { eventData.addArgument(SCHEME.value, it) }
        intent?.selector?.let { eventData.addArgument(SELECTOR.value, it) }
        intent?.sourceBounds?.let { eventData.addArgument(SOURCE_BOUNDS.value, it) }
        intent?.type?.let { eventData.addArgument(TYPE.value, it) }
        return eventData
    }

    /**
     * user feeds crashlyticsOnly; with the default of true, every event from this interface is
     * built with crashlyticsOnly true.
     */
    private fun event(name: String, user: Boolean = true): AnalyticsEventData {
        return AnalyticsEventData(name = "IPVC: $name", crashlyticsOnly = user)
    }
}
