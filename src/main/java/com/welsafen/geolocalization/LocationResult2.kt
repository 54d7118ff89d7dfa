package com.welsafen.geolocalization

/**
 * Used to support multiple sources of location including no localization support
 */
sealed class LocationResult2
