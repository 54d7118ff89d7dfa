/*
 * Declares one action that receives a Metadata value and returns nothing.
 */
package com.welsafen.geolocalization

interface LocalizationCommand {
    fun apply(metadata: Metadata)
}
