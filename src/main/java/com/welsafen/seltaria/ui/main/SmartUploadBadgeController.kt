/*
 * Keeps the smart-folder menu badge equal to the total photo count across the service's loaded
 * folders. initialize collects the service's state stream on a main-dispatcher scope, and
 * uninitialize cancels that scope.
 */
package com.welsafen.seltaria.ui.main

import app.di.SeltaRiaService
import app.dimens.ResourceIds
import app.notification.BadgeController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmartUploadBadgeController : BadgeController(), KoinComponent {
  private val communicator: SeltaRiaService by inject()
  /**
   * Created on first use; the Job lets cancel stop every collector launched here at once.
   */
  private val coroutineScope by lazy { CoroutineScope(Dispatchers.Main + Job()) }

  override fun initialize() {
    coroutineScope.launch {
      // collectLatest abandons work for an older state when a newer one arrives.
      communicator.receive().collectLatest {
        // Folders holding 3 and 2 photos give 5; any other state or null folders gives 0.
        val count = (it as? SeltaRiaService.SeltaRiaState.LoadedState)?.folders
          ?.fold(0) { acc, folder ->
            acc + folder.photos.size
          } ?: 0
        updateBadge(count)
      }
    }
  }

  override fun itemId(): Int = ResourceIds.menu_smart_folder

  // The badge is driven by the communicator flow only
  override fun refreshBadge(count: Int?) {}

  override fun uninitialize() {
    coroutineScope.cancel()
  }
}
