package com.welsafen.mobile.utils

import annotations.ApiAnnotation
import com.welsafen.analytics.events.GeolocationEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.common.model.UserSettings
import java.util.UUID

object AnalyticsInitializer {
  /**
   * Logs the geolocation init event when adding location information is enabled
   * and location is not initialized yet.
   */
  @ApiAnnotation
  @JvmStatic
  @JvmOverloads
  fun initialize(source: String, localizationId: String = UUID.randomUUID().toString()) {
    // Runs only when location tagging is enabled and location is not yet initialized. Each call
    // without an id uses a new random id.
    if (UserSettings.get().addLocationInformation && !WelsafenAppObj.isLocationInitialized()) {
      WelsafenAppObj.appObject.metadataCreator
      GeolocationEvents.createInit(localizationId, source).log()
    }
  }
}
