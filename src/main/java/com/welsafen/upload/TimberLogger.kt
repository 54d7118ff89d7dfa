/*
 * Implements Logger by tagging each message and passing it to Timber at debug, error, info or
 * verbose level.
 */
package com.welsafen.upload

import app.client.Logger
import timber.log.Timber

internal class TimberLogger : Logger {
  override fun d(tag: String, message: String, vararg args: Any?) {
    // With no args, this calls the Timber overload that takes no format arguments.
    if (args.isEmpty()) {
      Timber.tag(tag).d(message)
    } else {
      Timber.tag(tag).d(message, *args)
    }
  }

  override fun e(tag: String, e: Throwable, message: String, vararg args: Any?) {
    Timber.tag(tag).e(e, message, *args)
  }

  override fun i(tag: String, message: String, vararg args: Any?) {
    Timber.tag(tag).i(message, *args)
  }

  override fun v(tag: String, message: String, vararg args: Any?) {
    Timber.tag(tag).v(message, *args)
  }
}
