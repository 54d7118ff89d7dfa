package com.welsafen.geolocalization

import java.io.IOException

/**
 * It's a validator for file location
 */
interface LocalizationValidator {
    @Throws(IOException::class)
    fun provideLocalization(pathToFile: String): LocationResult2

    /**
     * A true result skips the location fetch and the command in UserType.
     */
    fun hasLocalization(pathToFile: String): Boolean
}
