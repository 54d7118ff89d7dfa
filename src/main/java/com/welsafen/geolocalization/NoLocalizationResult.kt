/*
 * Single shared LocationResult2 instance that carries no fields of its own.
 */
package com.welsafen.geolocalization

object NoLocalizationResult : LocationResult2()
