/*
 * Holds one optional CoroutineScope that setup() replaces and provide() returns, giving null
 * before setup() or after setup(null).
 */
package com.welsafen.upload

import app.client.ScopeLauncher
import kotlinx.coroutines.CoroutineScope

internal class ScopeHolder : ScopeLauncher {

  private var scope: CoroutineScope? = null

  override fun provide(): CoroutineScope? = scope

  override fun setup(scope: CoroutineScope?) {
    this.scope = scope
  }
}
