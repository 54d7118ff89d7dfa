/*
 * Cancels every queued and running OkHttp call whose request tag equals a given string.
 */
package app.network.calls

import okhttp3.Call
import okhttp3.OkHttpClient

object CallCanceler {

  @JvmStatic
  fun cancel(client: OkHttpClient, tag: String) {
    val dispatcher = client.dispatcher
    cancelByTag(dispatcher.queuedCalls(), tag)
    cancelByTag(dispatcher.runningCalls(), tag)
  }

  private fun cancelByTag(calls: List<Call>, tag: String) {
    val callsToCancel = ArrayList<Call>()
    for (call in calls) {
      // Only requests tagged with an equal String match, so calls without such a tag keep running.
      if (tag == call.request().tag()) {
        callsToCancel.add(call)
      }
    }
    for (call in callsToCancel) {
      call.cancel()
    }
  }
}
