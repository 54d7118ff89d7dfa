/*
 * Runs the bundled integration script in a JavaScript evaluator to work out which integration apps
 * apply to a file. provideIntegrations wraps one call of UIntegrateByJSON in a Single. The
 * callback parses the JSON result with Gson into a PintDefinition and emits the context-menu
 * entries followed by the preview entries. The script text, Gson and the evaluator are created
 * lazily on first use and then reused.
 */
package com.welsafen.mobile.integration.pint

import android.content.Context
import com.welsafen.mobile.FileItem
import com.evgenii.jsevaluator.JsEvaluator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evgenii.jsevaluator.interfaces.JsCallback
import timber.log.Timber
import rx.Single
import rx.SingleSubscriber

class PintIntegrationProvider(private val context: Context) {

    private val gson by lazy { Gson() }

    // Integration script bundled with the app assets
    private val code by lazy {
        okio.Buffer().run {
            // Reads the whole asset into the buffer; use closes the stream.
            context.assets.open("uintegrate-core.min.js").use { readFrom(it) }
            readUtf8()
        }
    }
    private val evaluator by lazy { JsEvaluator(context) }


    private fun provideCallback(subscriber: SingleSubscriber<in List<PintApp>>) = object : JsCallback {
        override fun onError(s: String?) {
            Timber.e("Evaluation error=$s")
            subscriber.onError(Throwable(s))
        }

        override fun onResult(s: String?) {
            Timber.d("Result=$s")
            s?.toDefinition()?.let {
                subscriber.onSuccess(it.contextMenu + it.preview)
            } ?: onError("Result is null")
        }
    }

    private fun String.toDefinition(): PintDefinition = gson.fromJson<PintDefinition>(this, object : TypeToken<PintDefinition>() {}.type)

    private fun FileItem.toJson(): String = gson.toJson(this)

    fun provideIntegrations(definition: String, domain: String, item: FileItem): Single<List<PintApp>> = Single.create { subscriber ->
        evaluator.callFunction(code, provideCallback(subscriber), "UIntegrateByJSON", definition, domain, "android", item.toJson())
    }
}
