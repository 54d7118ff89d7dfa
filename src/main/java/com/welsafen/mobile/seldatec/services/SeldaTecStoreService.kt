/*
 * Stores audit-gap events without blocking the caller. The insert runs on ioScheduler, and its
 * result is logged on mainScheduler. A failure is only logged and never rethrown. The returned
 * Disposable lets the caller drop the pending insert.
 */
package com.welsafen.mobile.seldatec.services

import com.welsafen.mobile.seldatec.repository.SeldaTecEvent
import com.welsafen.mobile.seldatec.repository.SeldaTecRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber.Forest

class SeldaTecStoreService(
  private val repository: SeldaTecRepository,
  private val ioScheduler: Scheduler,
  private val mainScheduler: Scheduler
) {

  /**
   * Use this method to store event into audit gap database
   */
  fun insert(event: SeldaTecEvent): Disposable {
    return repository.insert(event)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe({ logInsertSuccess() }, {
        Forest.tag("SeldaTecStoreService").d("Error storing audit gap event: $it")
      })
  }

  private fun logInsertSuccess() {
    Forest.tag("SeldaTecStoreService").d("Audit Gap event stored successfully")
  }
}
